/*
 * Paints the shared MultiGrid in one of four display modes. It holds the state the control windows
 * change: the mode, the u and v parameters, and the requested width and height whose halves give
 * the centre for rotation and scaling. It starts in Trace mode with u = v = 0.5.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

public class GridFrame extends Frame {
    MultiGrid MGrid;
    int mode;
    float u, v;
    int w, h;
    
    /* Modes:
       0: Surface Mode
       1: Trace Mode
       2: Base Grid Mode
       3: Surface+Base Grid Mode
    */
    
    GridFrame(MultiGrid MGrid, int w, int h) {
        this.MGrid = MGrid;
        mode = 1;
        u = 0.5F; v = 0.5F;
        resize(w, h);
        this.w = w;
        this.h = h;
        move(0,0);
        setTitle("DeCastlejau");
        show();
        toFront();
    }

    public void SetMode(int mode) {
        this.mode = mode;
    }

    public void SetUV(int u, int v) {
        this.u = u; this.v = v;
    }

    public void paint(Graphics g) {
        
        switch(mode) {
            case 0: MGrid.DrawSurface(g);
                break;
            // Trace mode recomputes the construction from the current u and v on every paint,
            // before drawing.
            case 1: MGrid.DeCasteljau(u, v);
                MGrid.DrawGrids(g);
                break;
            case 2: MGrid.DrawBaseGrid(g);
                break;
            // The base grid is drawn in black first, then the surface in red over it; black is
            // restored for later drawing.
            case 3: g.setColor(Color.black);
                MGrid.DrawBaseGrid(g);
                g.setColor(Color.red);
                MGrid.DrawSurface(g);
                g.setColor(Color.black);
                break;
            default:
        }
    }

    Image offscreen_buf;
    /**
     * Recreates the offscreen image when its clip rectangle no longer matches the frame size.
     */
    public void ReSizeBuffer() {
        if (offscreen_buf.getGraphics().getClipRect().width!=size().width
                            || offscreen_buf.getGraphics().getClipRect().height!=size().height) {
            offscreen_buf = createImage(size().width, size().height);
            System.out.println("D'oh!\n");
                        
        }
    }
} // End of GridFrame Class
