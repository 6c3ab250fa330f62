/*
 * Collects grid point counts and a window size from four text fields in a small, absolutely
 * positioned window. On the button press it builds a MultiGrid, then the GridFrame that paints it,
 * then four control windows that all act on that GridFrame. Each press builds a fresh set of
 * windows, and the fields keep only the latest references.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;

public class Demo extends Frame {
    Label L1 = new Label("Number of X grid points = ");
    Label L2 = new Label("Number of Y grid points = ");
    TextField TF1 = new TextField(10);
    TextField TF2 = new TextField(10);
    Label L3 = new Label("Fixed Window Width (512 recommended)");
    Label L4 = new Label("Fixed Window Height (512 recommended)");
    TextField TF3 = new TextField(10);
    TextField TF4 = new TextField(10);

    Button button = new Button("Make the grid!");

    MultiGrid MGrid;
    GridFrame GFrame;
    NodeFrame NFrame;
    GRotationFrame RotFrame;
    GTranslationFrame TransFrame;
    DragFrame DFrame;
    
    /**
     * The button is recognised by its label text. An empty or non-numeric field makes
     * Integer.parseInt throw before any window is built.
     */
    public boolean action(Event evt, Object arg) {
        if (arg.equals(button.getLabel())) {
            DoIt(Integer.parseInt(TF1.getText()),
                 Integer.parseInt(TF2.getText()),
                 Integer.parseInt(TF3.getText()),
                 Integer.parseInt(TF4.getText()));
            return true;
        }
        else return false;
    }

    /**
     * GFrame must exist before the four control frames, since each of their constructors reads
     * GFrame.MGrid and keeps GFrame.
     */
    public void DoIt(int XPoints, int YPoints, int XPixels, int YPixels) {
        MGrid = new MultiGrid(XPoints, YPoints);
        GFrame = new GridFrame(MGrid, XPixels, YPixels);
        NFrame = new NodeFrame(GFrame);
        RotFrame = new GRotationFrame(GFrame);
        TransFrame = new GTranslationFrame(GFrame);
        DFrame = new DragFrame(GFrame);
    }

    public Demo() {
        // With a null layout every component needs the explicit bounds set below: labels at x 0,
        // fields at x 210, 20-pixel rows, and the button under them at y 90.
        setLayout(null);
        add(L1);

        add(TF1);

        add(L2);

        add(TF2);

        add(button);

        add(L3);
        add(TF3);
        add(L4);
        add(TF4);

        L1.reshape(0,0,200,20);
        TF1.reshape(210,0,100,20);
        L2.reshape(0,20,200,20);
        TF2.reshape(210,20,100,20);
        button.reshape(0,90,100,20);
        L3.reshape(0,40,200,20);
        TF3.reshape(210,40,100,20);
        L4.reshape(0,60,200,20);
        TF4.reshape(210,60,100,20);

        resize(300,150);
        move(0,0);

        setTitle("Initilization Parameters");

        show();
        toFront();
    }


    // Some junk to prevent flickering at redraw time.

    public void update( Graphics g )
    {
        paint( g );
    }
    public void paint( Graphics g )
    {
        super.paint( g );
    }

}
