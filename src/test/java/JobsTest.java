/*
 * JUnit tests that build the program's grid and windows through its applet, press its buttons and
 * send mouse events straight to its components, then check node coordinates and painted pixels.
 * MakeGrid must run first in each test, since it sets the demo field that Node, Mouse and Paint
 * read. Every test body runs on the event thread through OnEDT, and DisposeFrames closes all
 * frames after each test so the next one starts with no windows showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/* One test for each thing the user does with the program, driven the way AWT drives it,
   then the rules that the trace view and the trace drag rest on. */

public class JobsTest {

    /**
     * Tolerance for float comparisons, which absorbs the rounding left by cos, sin and sqrt.
     */
    static final float Eps = 0.01F;
    /**
     * The turn of one rotation press, as the rotation and node-shift assertions expect it.
     */
    static final float Angle = (float) (Math.PI/8.0);

    Demo demo;

    // Runs a test on the event thread, so that no repaint runs DeCasteljau meanwhile.
    static void OnEDT(Runnable body) throws Throwable {
        try {
            EventQueue.invokeAndWait(body);
        } catch (InvocationTargetException e) {
            // Rethrows the body's own exception so that JUnit reports the failed assertion itself
            // rather than the wrapper.
            throw e.getCause();
        }
    }

    // MouseEvent's class setup takes the toolkit's lock: done before any window opens,
    // it can't deadlock with the toolkit's thread, which sets it up on a mouse crossing.
    @BeforeClass
    public static void LoadMouseEvent() throws Exception {
        Class.forName("java.awt.event.MouseEvent");
    }

    @After
    public void DisposeFrames() {
        // Frames from earlier tests stay listed by getFrames after dispose, so lookups must check
        // isShowing.
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /**
     * TF1 and TF2 set the grid's width and height in nodes, TF3 and TF4 the window size; nodes
     * come out 100 units apart, so a 4 by 3 grid spans (0,0) to (300,200).
     */
    void MakeGrid(int XPoints, int YPoints) {
        TrivialApplet applet = new TrivialApplet();
        applet.init();
        demo = applet.demo;
        demo.TF1.setText("" + XPoints);
        demo.TF2.setText("" + YPoints);
        demo.TF3.setText("512");
        demo.TF4.setText("512");
        Press(demo.button);
    }

    static void Press(Button b) {
        // dispatchEvent runs the listeners on the calling thread, so their effects are in place
        // when Press returns.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    void Mouse(int id, int x, int y) {
        // Arguments after the id are time, modifiers, x, y, click count and popup flag; the trace
        // drag is read from the Mode window.
        demo.DFrame.dispatchEvent(new MouseEvent(demo.DFrame, id, 0, 0, x, y, 1, false));
    }

    Vect3D Node(int i, int j) {
        // Grid 0 is the base grid the user edits; the first index runs along x and the second
        // along y.
        return demo.MGrid.Grids[0].Node[i][j];
    }

    static void AssertAt(float x, float y, float z, Vect3D P) {
        assertEquals(x, P.Coord[0], Eps);
        assertEquals(y, P.Coord[1], Eps);
        assertEquals(z, P.Coord[2], Eps);
    }

    // Paints the DeCastlejau window on white, in black as its foreground would be.
    BufferedImage Paint() {
        // Matches the 512 by 512 window size that MakeGrid types into TF3 and TF4.
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 512, 512);
        g.setColor(Color.black);
        demo.GFrame.paint(g);
        return image;
    }

    @Test
    public void StartOpensTheParameterWindow() throws Throwable {
        OnEDT(() -> {
            TrivialApplet.main(new String[0]);
            Frame start = null;
            // Several frames may share this title across tests, so only the one still showing
            // counts.
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && f.getTitle().equals("Initilization Parameters"))
                    start = f;
            int Fields = 0;
            boolean HasButton = false;
            for (Component c : start.getComponents()) {
                if (c instanceof TextField) Fields++;
                if (c instanceof Button && ((Button) c).getLabel().equals("Make the grid!"))
                    HasButton = true;
            }
            assertEquals(4, Fields);
            assertTrue(HasButton);
        });
    }

    @Test
    public void MakeTheGridOpensTheGridAndItsControls() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            assertEquals(4, demo.MGrid.Grids[0].Width);
            assertEquals(3, demo.MGrid.Grids[0].Height);
            AssertAt(300, 200, 0, Node(3, 2));
            AssertAt(100, 0, 0, Node(1, 0));
            assertEquals("DeCastlejau", demo.GFrame.getTitle());
            assertEquals(512, demo.GFrame.getSize().width);
            assertEquals(512, demo.GFrame.getSize().height);
            // Mode 1 is Trace Mode, and the trace starts at the middle of the surface.
            assertEquals(1, demo.GFrame.mode);
            assertEquals(0.5F, demo.GFrame.u, 0);
            assertEquals(0.5F, demo.GFrame.v, 0);
            Frame[] Controls = {demo.NFrame, demo.RotFrame, demo.TransFrame, demo.DFrame};
            String[] Titles = {"Node 0,0", "Global Rotation", "Global Translations", "Mode"};
            for (int i = 0; i < 4; i++) {
                assertTrue(Controls[i].isShowing());
                assertEquals(Titles[i], Controls[i].getTitle());
            }
        });
    }

    @Test
    public void TraceViewDrawsEveryGridInItsColour() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            BufferedImage image = Paint();
            MultiGrid M = demo.MGrid;
            // The last grid's single point is the trace point: at u = v = 0.5 on nodes spanning 0
            // to 300 and 0 to 200 it lands at (150,100).
            AssertAt(150, 100, 0, M.Grids[M.NumGrids-1].Node[0][0]);
            // The first node of each grid: (0,0), (50,50), (100,100), (150,100).
            for (int i = 0; i < M.NumGrids; i++) {
                Vect3D P = M.Grids[i].Node[0][0];
                // Every grid paints its first node in the colour of the same index.
                assertEquals(MultiGrid.colors[i].getRGB(),
                             image.getRGB(Math.round(P.Coord[0]), Math.round(P.Coord[1])));
            }
        });
    }

    @Test
    public void ViewModesChangeWhatIsDrawn() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            int White = Color.white.getRGB(), Black = Color.black.getRGB();
            // Pixels at the trace point (150,100), on the base grid only (10,100),
            // and on the surface mesh only (20,50), for each mode.
            int[][] Expected = {{White, White, Black},
                                {Color.darkGray.getRGB(), Black, White},
                                {Black, Black, White},
                                {Black, Black, Color.red.getRGB()}};
            String[] Titles = {"Surface Mode", "Trace Mode", "Base Grid Mode", "Surface+Base Grid"};
            for (int mode = 0; mode < 4; mode++) {
                // Each mode button's index is the mode number it sets.
                Press(demo.DFrame.ModeButtons[mode]);
                assertEquals(mode, demo.GFrame.mode);
                assertEquals(Titles[mode], demo.DFrame.getTitle());
                BufferedImage image = Paint();
                assertEquals(Expected[mode][0], image.getRGB(150, 100));
                assertEquals(Expected[mode][1], image.getRGB(10, 100));
                assertEquals(Expected[mode][2], image.getRGB(20, 50));
            }
        });
    }

    @Test
    public void NodeShiftFollowsTheTurnedAxes() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            // NodeButtons is indexed like Node, so this selects node (2,1) for the shift buttons.
            Press(demo.NFrame.NodeButtons[2][1]);
            assertEquals("Node 2,1", demo.NFrame.getTitle());
            Press(demo.RotFrame.RotationButtons[5]);    // +Rz
            Vect3D Before = Node(2, 1);
            Vect3D Other = Node(1, 1);
            // After a turn about z by Angle, a +X shift of 10 moves along the turned axis, by (10
            // cos Angle, 10 sin Angle, 0).
            Press(demo.NFrame.ShiftButtons[1]);         // +X
            AssertAt(Before.Coord[0] + 10*(float)Math.cos(Angle),
                     Before.Coord[1] + 10*(float)Math.sin(Angle), 0, Node(2, 1));
            // The array entry for node (1,1) must still hold the same Vect3D object.
            assertTrue(Other == Node(1, 1));
        });
    }

    @Test
    public void RotationTurnsAboutTheWindowCentre() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            Press(demo.RotFrame.RotationButtons[1]);    // +Rx
            // Turning about x through (256,256): node (0,0) sits at y offset -256, which becomes
            // -256 cos Angle in y and -256 sin Angle in z.
            AssertAt(0, 256 - 256*(float)Math.cos(Angle), -256*(float)Math.sin(Angle), Node(0, 0));
        });
    }

    @Test
    public void TranslationMovesTheWholeGrid() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            // One press moves every node 10 units along y.
            Press(demo.TransFrame.TranslationButtons[3]);   // +Y
            AssertAt(0, 10, 0, Node(0, 0));
            AssertAt(300, 210, 0, Node(3, 2));
        });
    }

    @Test
    public void ExpandThenShrinkGivesBackTheGrid() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            Press(demo.DFrame.DilationButtons[0]);      // Expand
            // Expand scales about the centre by sqrt 2: (0 - 256) * 1.414 + 256 is about -106.04
            // on both axes.
            float Far = 256 - 256*(float)Math.sqrt(2);
            AssertAt(Far, Far, 0, Node(0, 0));
            // Shrink divides by the same factor, so within Eps the nodes return to their first
            // places.
            Press(demo.DFrame.DilationButtons[1]);      // Shrink
            AssertAt(0, 0, 0, Node(0, 0));
            AssertAt(300, 200, 0, Node(3, 2));
        });
    }

    @Test
    public void TraceDragMovesTheTracePoint() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            // This press inside the square sets u to 0.25 and leaves v at 0.5.
            Mouse(MouseEvent.MOUSE_PRESSED, 65, 85);
            assertEquals(0.25F, demo.GFrame.u, Eps);
            assertEquals(0.5F, demo.GFrame.v, Eps);
            Mouse(MouseEvent.MOUSE_DRAGGED, 140, 135);
            // The trace grids are computed while painting, so Paint must run before the trace
            // point is read.
            Paint();
            MultiGrid M = demo.MGrid;
            // The drag carries the trace to u = v = 1, the far corner node (300,200).
            AssertAt(300, 200, 0, M.Grids[M.NumGrids-1].Node[0][0]);
        });
    }

    @Test
    public void TraceDragIgnoresPressesOutsideTheSquareOrTraceMode() throws Throwable {
        OnEDT(() -> {
            MakeGrid(4, 3);
            Mouse(MouseEvent.MOUSE_PRESSED, 39, 85);
            // A press at x = 39 falls outside the square, so the drag that follows moves nothing.
            Mouse(MouseEvent.MOUSE_DRAGGED, 65, 136);
            assertEquals(0.5F, demo.GFrame.u, 0);
            assertEquals(0.5F, demo.GFrame.v, 0);
            // Outside Trace Mode even a press inside the square leaves u and v unchanged.
            Press(demo.DFrame.ModeButtons[0]);          // Surface Mode
            Mouse(MouseEvent.MOUSE_PRESSED, 65, 85);
            assertEquals(0.5F, demo.GFrame.u, 0);
            assertEquals(0.5F, demo.GFrame.v, 0);
        });
    }

    @Test
    public void DeCasteljauOnANarrowGridIsTheBezierSurface() throws Throwable {
        OnEDT(() -> {
            // A 2 by 4 grid gives degree 1 in u and degree 3 in v; at u = 0.25, v = 0.5 the point
            // lies at x = 100 * 0.25 = 25, y = 300 * 0.5 = 150, and z = 10 * 0.75 * 0.375 =
            // 2.8125.
            MakeGrid(2, 4);
            Press(demo.NFrame.NodeButtons[0][1]);
            // Lifts node (0,1), at (0,100), by 10 along z, so only that node's Bernstein weight
            // gives the surface height.
            Press(demo.NFrame.ShiftButtons[5]);         // +Z
            // z = 10 * (1-u) * 3v(1-v)^2, degree 1 in u and 3 in v.
            AssertAt(25, 150, 10*0.75F*3*0.5F*0.25F, demo.MGrid.DeCasteljau(0.25F, 0.5F));
        });
    }
}
