/*
 * Opens a control window that switches the display mode of a shared GridFrame and scales the base
 * grid about that frame's centre. In Trace mode it also turns mouse positions inside a drawn
 * 100-pixel square into the u and v parameters. Buttons and the square are placed in absolute
 * pixels, button presses are recognised by their label text, and each change is followed by a
 * repaint of the GridFrame. The MultiGrid reference is taken from the GridFrame, so both refer to
 * the same grids.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;

public class DragFrame extends Frame {

    GridFrame GFrame;
    MultiGrid MGrid;
    Button[] ModeButtons;
    Button[] DilationButtons;
    /**
     * Top-left corner and side of the square pad in this window's pixels, set at the end of
     * MakeComponents and read by track and paint.
     */
    int xDrag, yDrag, sizeDrag;
    
    public DragFrame(GridFrame GFrame) {
        MGrid = GFrame.MGrid;
        this.GFrame = GFrame;
        
        MakeComponents();
    }
    
    /**
     * Mode numbers 0 to 3 match the cases in GridFrame.paint. The returned text is also what
     * action compares against, so the labels must stay distinct.
     */
    String ModeLabel(int mode) {
        String TheLabel;

        switch (mode) {
        case 0: TheLabel = "Surface Mode";
            break;
        case 1: TheLabel = "Trace Mode";
            break;
        case 2: TheLabel = "Base Grid Mode";
            break;
        case 3: TheLabel = "Surface+Base Grid";
            break;
        default: TheLabel = "Error";
        }

        return TheLabel;
    }

    String DilationLabel(int Dilation) {
        String TheLabel;
        
        switch (Dilation) {
        case 0: TheLabel = "Expand";
            break;
        case 1: TheLabel = "Shrink";
            break;
        default: TheLabel = "Error";
        }
        
        return TheLabel;
    }

    public void MakeComponents() {
        setLayout(null);
        ModeButtons = new Button[4];
        int BoxX = 0;
        int BoxY = 0;
        int Unit = 30;
        for (int i=0; i<4; i++) {
            ModeButtons[i] = new Button( ModeLabel(i) );
            add(ModeButtons[i]);
        }
        // Unit is 30 pixels: the first three buttons are 60 wide side by side and the last is 120
        // wide, filling the 300-pixel row.
        ModeButtons[0].reshape(BoxX, BoxY, 2*Unit, Unit);
        ModeButtons[1].reshape(BoxX+2*Unit, BoxY, 2*Unit, Unit);
        ModeButtons[2].reshape(BoxX+4*Unit, BoxY, 2*Unit, Unit);
        ModeButtons[3].reshape(BoxX+6*Unit, BoxY, 4*Unit, Unit);
        
        DilationButtons = new Button[2];
        for (int i=0; i<2; i++) {
            DilationButtons[i] = new Button( DilationLabel(i) );
            add(DilationButtons[i]);
        }
        DilationButtons[0].reshape(BoxX+6*Unit, BoxY+2*Unit, 2*Unit, Unit);
        DilationButtons[1].reshape(BoxX+6*Unit, BoxY+3*Unit, 2*Unit, Unit);
        

        resize(10*Unit, 5*Unit);
        move(512,512);

        setTitle("Mode");

        show();
        toFront();

        xDrag = 40;
        yDrag = 35;
        sizeDrag = 100;
    }

    public void ChangeMode(int Mode) {
        GFrame.mode = Mode;
        setTitle(ModeLabel(Mode));
    }

    /**
     * Expand scales by sqrt(2) and Shrink by sqrt(0.5), so one of each returns to the original
     * size up to float rounding. Scaling is about the GridFrame centre (w/2, h/2, 0) and changes
     * only Grids[0].
     */
    public void Dilate(int Mode) {
        float Scaling;
        Vect3D P = new Vect3D((float)GFrame.w/2,
                              (float)GFrame.h/2,
                              0);
        
        if (Mode == 0)
            Scaling = (float)(Math.sqrt(2));
        else
            Scaling = (float)(Math.sqrt(0.5));
        
        GFrame.MGrid.Grids[0].Dilate(Scaling, P);
    }
    
    /**
     * Always returns false, so the event is still passed on after a match.
     */
    public boolean action(Event EVT, Object arg) {
        int i;

        // Handle mode buttons.
        for (i = 0; i < 4; i++) {
            if (arg.equals(ModeButtons[i].getLabel())) {
                ChangeMode(i);
                GFrame.repaint();
            }
        }

        // Handle dilation buttons.
        for (i = 0; i < 2; i++) {
            if (arg.equals(DilationButtons[i].getLabel())) {
                Dilate(i);
                GFrame.repaint();
            }
        }
        
        return false;
    }

    public int Clip(int Lower, int Val, int Higher) {
        return Math.max(Lower, Math.min(Val, Higher));
    }
    
    /**
     * Clip returns x unchanged only when x lies in [xDrag, xDrag+sizeDrag], so the test accepts
     * the square including its edges. Example: x = 90, y = 60 gives u = 50/100 = 0.5 and v =
     * 25/100 = 0.25, and u and v always land in [0, 1]. Outside the square, or in any other mode,
     * the event is reported as unhandled.
     */
    public boolean track(int x, int y) {
        boolean Handled = false;
        if (Clip(xDrag, x, xDrag+sizeDrag) == x &&
            Clip(yDrag, y, yDrag+sizeDrag) == y &&
            GFrame.mode == 1) {
            GFrame.u = (float)(x-xDrag)/sizeDrag;
            GFrame.v = (float)(y-yDrag)/sizeDrag;
            GFrame.repaint();
            Handled = true;
        }
        return Handled;
    }
    
     // Responses to mouse events
    
    public boolean mouseDown(Event e, int x, int y) {
        return track(x, y);
    }
    
    public boolean mouseUp(Event e, int x, int y) {
        return track(x, y);
    }
    
    public boolean mouseDrag(Event e, int x, int y) {
        return track(x, y);
    }

    /**
     * Outlines the square that track accepts as the u-v pad.
     */
    public void paint(Graphics g) {
        g.drawLine(xDrag, yDrag, xDrag+sizeDrag, yDrag);
        g.drawLine(xDrag+sizeDrag, yDrag, xDrag+sizeDrag, yDrag+sizeDrag);
        g.drawLine(xDrag+sizeDrag, yDrag+sizeDrag, xDrag, yDrag+sizeDrag);
        g.drawLine(xDrag, yDrag+sizeDrag, xDrag, yDrag);
    }
}
