/*
 * Opens a window of six buttons that shift the base grid, Grids[0] of the shared MultiGrid, by 10
 * units along -x, +x, -y, +y, -z or +z, then repaint the GridFrame. It uses the same cross layout
 * as the rotation window and sits just to its right, at x = 6*Unit = 180.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;

public class GTranslationFrame extends Frame {

    GridFrame GFrame;
    MultiGrid MGrid;
    Button[] TranslationButtons;

    public GTranslationFrame(GridFrame GFrame) {
        MGrid = GFrame.MGrid;
        this.GFrame = GFrame;
        
        MakeComponents();
    }
    String TranslationLabel(int Translation) {
        String TheLabel;
        
        switch (Translation) {
        case 0: TheLabel = "-X";
            break;
        case 1: TheLabel = "+X";
            break;
        case 2: TheLabel = "-Y";
            break;
        case 3: TheLabel = "+Y";
            break;
        case 4: TheLabel = "-Z";
            break;
        case 5: TheLabel = "+Z";
            break;
        default: TheLabel = "Error";
        }

        return TheLabel;
    }

    public void MakeComponents() {
        setLayout(null);
        TranslationButtons = new Button[6];
        int BoxX = 0;
        int BoxY = 0;
        int Unit = 30;
        for (int i=0; i<6; i++) {
            TranslationButtons[i] = new Button( TranslationLabel(i) );
            add(TranslationButtons[i]);
        }
        // Same cross layout as the rotation buttons: -Y on top, +Y at the bottom, -X and +X as
        // side columns, and -Z above +Z in the centre.
        TranslationButtons[0].reshape(BoxX, BoxY+Unit, Unit, 2*Unit);
        TranslationButtons[1].reshape(BoxX+3*Unit, BoxY+Unit, Unit, 2*Unit);
        TranslationButtons[2].reshape(BoxX, BoxY, 4*Unit, Unit);
        TranslationButtons[3].reshape(BoxX, BoxY+3*Unit, 4*Unit, Unit);
        TranslationButtons[4].reshape(BoxX+Unit, BoxY+Unit, 2*Unit, Unit);
        TranslationButtons[5].reshape(BoxX+Unit, BoxY+2*Unit, 2*Unit, Unit);

        resize(5*Unit, 5*Unit);
        move(6*Unit,512);

        setTitle("Global Translations");

        show();
        toFront();
    }

    /**
     * ID picks the axis as ID/2 and the sign from its parity; for example, ID 3 gives (0, +10, 0).
     * An unknown ID yields a zero shift, which still runs Translate but moves nothing.
     */
    public void TranslateGrid(int ID) {
        float Increment = 10;
        Vect3D Delta;
        
        switch(ID) {
        case 0: Delta = new Vect3D(-Increment, 0, 0);
            break;
        case 1: Delta = new Vect3D( Increment, 0, 0);
            break;
        case 2: Delta = new Vect3D(0, -Increment, 0);
            break;
        case 3: Delta = new Vect3D(0,  Increment, 0);
            break;
        case 4: Delta = new Vect3D(0, 0, -Increment);
            break;
        case 5: Delta = new Vect3D(0, 0,  Increment);
            break;
        default: Delta = new Vect3D(0, 0, 0);
        }
        MGrid.Grids[0].Translate(Delta);
    }
    
    /**
     * Returns false even after a match, so the event keeps propagating.
     */
    public boolean action(Event evt, Object arg) {
        for (int i = 0; i < 6; i++)
            if (arg.equals(TranslationButtons[i].getLabel())) {
                TranslateGrid(i);
                GFrame.repaint();
            }
        return false;
    }

}
