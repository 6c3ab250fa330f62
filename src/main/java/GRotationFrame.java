/*
 * Opens a window of six buttons that rotate the base grid, Grids[0] of the shared MultiGrid, by a
 * fixed step and then repaint the GridFrame. Each rotation turns about a line parallel to the x, y
 * or z axis through the GridFrame centre. Button index i selects axis i/2, with a negative step
 * for even i and a positive one for odd i.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;

public class GRotationFrame extends Frame {

    GridFrame GFrame;
    MultiGrid MGrid;
    Button[] RotationButtons;

    public GRotationFrame(GridFrame GFrame) {
        MGrid = GFrame.MGrid;
        this.GFrame = GFrame;
        
        MakeComponents();
    }

    String RotationLabel(int Rotation) {
        String TheLabel;
        
        switch (Rotation) {
        case 0: TheLabel = "-Rx";
            break;
        case 1: TheLabel = "+Rx";
            break;
        case 2: TheLabel = "-Ry";
            break;
        case 3: TheLabel = "+Ry";
            break;
        case 4: TheLabel = "-Rz";
            break;
        case 5: TheLabel = "+Rz";
            break;
        default: TheLabel = "Error";
        }
        
        return TheLabel;
    }

    public void MakeComponents() {
        setLayout(null);
        RotationButtons = new Button[6];
        int BoxX = 0;
        int BoxY = 0;
        int Unit = 30;
        for (int i=0; i<6; i++) {
            RotationButtons[i] = new Button( RotationLabel(i) );
            add(RotationButtons[i]);
        }
        // The buttons form a 4-unit square: -Ry across the top, +Ry across the bottom, -Rx and +Rx
        // as tall left and right columns, and -Rz above +Rz in the middle.
        RotationButtons[0].reshape(BoxX, BoxY+Unit, Unit, 2*Unit);
        RotationButtons[1].reshape(BoxX+3*Unit, BoxY+Unit, Unit, 2*Unit);
        RotationButtons[2].reshape(BoxX, BoxY, 4*Unit, Unit);
        RotationButtons[3].reshape(BoxX, BoxY+3*Unit, 4*Unit, Unit);
        RotationButtons[4].reshape(BoxX+Unit, BoxY+Unit, 2*Unit, Unit);
        RotationButtons[5].reshape(BoxX+Unit, BoxY+2*Unit, 2*Unit, Unit);

        resize(5*Unit, 5*Unit);
        move(0,512);

        setTitle("Global Rotation");

        show();
        toFront();
    }

    /**
     * Each step is pi/8 (22.5 degrees), so 16 presses of one button make a full turn. GFrame.w/2
     * is integer division, so a width of 513 gives a centre x of 256. An unknown ID only prints a
     * message and leaves the grid unchanged.
     */
    public void RotateGrid(int ID) {
        float Angle = (float) (Math.PI/8.0);
        Vect3D P = new Vect3D(GFrame.w/2, GFrame.h/2, 0);
        
        switch(ID) {
        case 0: MGrid.Grids[0].Rotate(0, P, -Angle);
            break;
        case 1: MGrid.Grids[0].Rotate(0, P,  Angle);
            break;
        case 2: MGrid.Grids[0].Rotate(1, P, -Angle);
            break;
        case 3: MGrid.Grids[0].Rotate(1, P,  Angle);
            break;
        case 4: MGrid.Grids[0].Rotate(2, P, -Angle);
            break;
        case 5: MGrid.Grids[0].Rotate(2, P,  Angle);
            break;
        default: System.out.print("Error in RotateGrid\n");
            break;
        }
    }
    
    /**
     * Each matching button is echoed to standard output before the rotation, and false is returned
     * even on a match.
     */
    public boolean action(Event evt, Object arg) {
        int i;
        for (i = 0; i < 6; i++) {
            if (arg.equals(RotationButtons[i].getLabel())) {
                System.out.print(RotationButtons[i].getLabel()+" pressed.\n");
                RotateGrid(i);
                GFrame.repaint();
            }
        }
        return false;
    }

}
