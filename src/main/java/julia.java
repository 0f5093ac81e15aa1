/*
 * Draws a Julia set in a Swing panel, one pixel at a time, by iterating z → z² + c where c comes
 * from two text fields. The handlers and paint share the fields for parameters, origin, zoom and
 * step. paint calls init when the panel size changes: init resets the view and builds a random
 * colour table. The button applies new parameters and resets the view. A mouse press recentres on
 * the clicked point, doubles the zoom and repaints.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;

//** ensemble de Julia **

public class julia  extends JPanel implements MouseListener ,ActionListener
{
    static final long serialVersionUID=200418L;
    int xmax,ymax,n,nm1,Niter,x,y,NCouleur;
    double Zy,Zx,Z,Zoom,Rayon2,pas,xo,yo,Cx,Cy,parmjuliax,parmjuliay;
    int[][] TCouleur;
    Random r;
    TextField tfx,tfy,mult;
    Button b;

    public julia()
    {
        setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        // construction de la fenetre des parametres
        add(mult=new TextField("x 1",10));
        Font f=new Font("SansSerif",Font.PLAIN,10);
        mult.setFont(f); mult.setBackground(Color.black); mult.setForeground(Color.white);
        add(b=new Button("Nouveau tracé"));
        b.setFont(f);
        // parametres caracterisant l'ensemble de Julia
        parmjuliax=0.1;
        add(tfx=new TextField(Double.toString(parmjuliax),10));
        parmjuliay=0.6;
        add(tfy=new TextField(Double.toString(parmjuliay),10));
        // nombre de couleurs et nombre d'iterations maximum
        NCouleur=256;
        Niter=256;
        b.addActionListener(this);
        addMouseListener(this);
    }

    // Initialisation
    private void init()
    {
        xo=0; yo=0; Zoom=1; Rayon2=4;
        // pas is the plane width of one pixel, so that the larger side spans 4/Zoom units. For
        // example, 600 pixels at zoom 1 gives 4/600 ≈ 0.0067.
        pas=4./Zoom/((xmax > ymax) ? xmax:ymax);
        y=0; Cy=yo-ymax*pas/2;
        mult.setText("x 1");
        // There is one colour per escape count, indexed by n-1. The last entry, used when the loop
        // stops at the iteration cap, is forced to black, so the set itself is drawn black.
        TCouleur=new int[Niter][3];
        r=new Random();
        TCouleur[Niter-1][0]=TCouleur[Niter-1][1]=TCouleur[Niter-1][2]=0;
        for (n=0; n<Niter-1; n++)
        {
            for (int k=0; k<3; k++)
                TCouleur[n][k]=Math.abs(r.nextInt())%NCouleur;
        }
        tfx.setText(Double.toString(parmjuliax));
        tfy.setText(Double.toString(parmjuliay));
    }

    // On met a jour les anciennes valeurs des parametres si pas de changement
    private double tfd(TextField tf, double p)
    {
        // If parsing fails, p keeps its previous value and the field is rewritten with it, so
        // invalid text is replaced by the value in use.
        try {p=Double.parseDouble(tf.getText());}
        catch (NumberFormatException e) {};
        tf.setText(Double.toString(p));
        return p;
    }

    // Fonction de lissage du rafraichissement
    public void update(Graphics g)
    {
        // Calling paint directly skips the default background clear, which is not needed because
        // every pixel gets redrawn.
        paint(g);
    }
    // Trace de l'ensemble de Julia
    public void paint(Graphics g)
    {
        // This is also true on the first paint, since xmax and ymax start at 0. Because init
        // resets origin and zoom, resizing discards any navigation.
        if ((xmax!=getWidth()) || (ymax!=getHeight()))
        {
            xmax=getWidth(); ymax=getHeight();
            init();
        }
        y=0; Cy=yo-ymax*pas/2;
        while (y<ymax)
        {
            // The top-left pixel maps to the origin minus half the window's extent, and each pixel
            // step adds pas.
            Cx=xo-xmax*pas/2;
            x=0;
            while (x<xmax)
            {
                Zx=Cx; Zy=Cy; n=1;
                // Rayon2 is 4, so a point counts as escaped once |z| reaches 2.
                while ((Zx*Zx+Zy*Zy < Rayon2) & (n<Niter))
                {
                    // Z holds the new real part because Zy must still be computed from the old Zx.
                    Z=Zx*Zx-Zy*Zy+parmjuliax;
                    Zy=2*Zx*Zy+parmjuliay;
                    Zx=Z;
                    n++;
                }
                nm1=n-1; g.setColor(new Color(TCouleur[nm1][0],TCouleur[nm1][1],TCouleur[nm1][2]));
                g.drawLine(x,y,x,y);
                Cx+=pas;
                x++;
            }
            Cy+=pas;
            y++;
        }
    }

    // Bouton "Nouveau tracé"
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource()==b)
        {
            parmjuliax=tfd(tfx,parmjuliax);
            parmjuliay=tfd(tfy,parmjuliay);
            init(); repaint();
        }
    }

    // Changement de l'origine et effectuer un zoom x 2
    public void mousePressed(MouseEvent e)
    {
        parmjuliax=tfd(tfx,parmjuliax);
        parmjuliay=tfd(tfy,parmjuliay);
        // The click offset from the centre is converted using the pas from before zooming. For
        // example, x=450 in a 600-wide panel at pas 4/600 moves xo by 1.0.
        xo+=pas*(e.getX()-xmax/2.);
        yo+= pas*(e.getY()-ymax/2.);
        Zoom*=2;
        pas=4./Zoom/((xmax > ymax) ? xmax:ymax);
        y=0;
        Cy=yo-ymax*pas/2;
        mult.setText("x " +(int)Zoom);
        repaint();
    }
    public void mouseReleased(MouseEvent e) {};
    public void mouseClicked(MouseEvent e) {};
    public void mouseEntered(MouseEvent e) {};
    public void mouseExited(MouseEvent e) {};

    // Construction de la fenetre avec la taille souhaitée
    public static void main(String[] args)
    {
        // This size is only initial, since paint rereads the panel's actual size.
        int xmax=600; int ymax=600;
        julia ljulia=new julia();
        JFrame f=new JFrame("Ensemble de Julia");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.add(ljulia);
        f.setSize(xmax,ymax);
        f.setVisible(true);
    }
}
