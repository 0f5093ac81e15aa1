import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

//** tests des quatre fonctions de la fenetre de Julia **

public class juliaTest
{
    // Trace du panneau dans une image vierge (transparente) de la taille donnée
    private BufferedImage trace(julia j, int w, int h)
    {
        j.setSize(w,h);
        BufferedImage im=new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
        j.paint(im.getGraphics());
        return im;
    }

    private int couleur(julia j, int n)
    {
        // getRGB is opaque, so a match also proves the transparent pixel was painted.
        return new Color(j.TCouleur[n][0],j.TCouleur[n][1],j.TCouleur[n][2]).getRGB();
    }

    private void clic(julia j, int x, int y)
    {
        j.dispatchEvent(new MouseEvent(j,MouseEvent.MOUSE_PRESSED,0,0,x,y,1,false));
    }

    // Demarrage : c = 0.1 + 0.6i, z = 0 reste borne (noir), un coin diverge tout de suite
    @Test
    public void demarrage()
    {
        julia j=new julia();
        BufferedImage im=trace(j,600,600);
        assertEquals(0.1,j.parmjuliax,0); assertEquals(0.6,j.parmjuliay,0);
        assertEquals("x 1",j.mult.getText());
        assertEquals(Color.black.getRGB(),im.getRGB(300,300));
        assertEquals(couleur(j,0),im.getRGB(0,0));
    }

    // Zoom : un clic recentre sur le point et double le zoom
    @Test
    public void zoom()
    {
        julia j=new julia();
        trace(j,600,600);
        clic(j,450,150);
        // A 150-pixel offset from the centre maps to one unit at zoom 1: (450,150) gives xo = 1,
        // yo = -1, so y grows downward.
        assertEquals(1.,j.xo,1e-12); assertEquals(-1.,j.yo,1e-12);
        assertEquals("x 2",j.mult.getText());
        // Clicking the centre keeps the centre but still doubles the zoom.
        clic(j,300,300);
        assertEquals(1.,j.xo,1e-12); assertEquals(-1.,j.yo,1e-12);
        assertEquals("x 4",j.mult.getText());
    }

    // Nouveau trace : les champs donnent c, un champ non numerique reprend son ancienne valeur
    @Test
    public void nouveauTrace()
    {
        julia j=new julia();
        trace(j,600,600);
        clic(j,450,150);
        // Keep the old array reference; the new trace must replace the palette, not just change
        // its contents.
        int[][] palette=j.TCouleur;
        j.tfx.setText("-0.8"); j.tfy.setText("abc");
        j.b.dispatchEvent(new ActionEvent(j.b,ActionEvent.ACTION_PERFORMED,j.b.getLabel()));
        assertEquals(-0.8,j.parmjuliax,0); assertEquals(0.6,j.parmjuliay,0);
        // A non-numeric field shows its previous value again.
        assertEquals("0.6",j.tfy.getText());
        assertEquals("x 1",j.mult.getText());
        assertEquals(0.,j.xo,0); assertEquals(0.,j.yo,0);
        assertNotSame(palette,j.TCouleur);
    }

    // Rafraichissement : chaque trace redessine tout, a la taille courante
    @Test
    public void rafraichissement()
    {
        julia j=new julia();
        trace(j,600,600);
        assertEquals(Color.black.getRGB(),trace(j,600,600).getRGB(300,300));
        // The centre pixel follows the new size.
        assertEquals(Color.black.getRGB(),trace(j,800,500).getRGB(400,250));
    }
}
