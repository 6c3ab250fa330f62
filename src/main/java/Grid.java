/*
 * Holds a rectangular array of 3-D points and a 3x3 matrix that accumulates the rotations and
 * scalings applied to them. BiLinear fills a grid one node smaller per side by blending each 2x2
 * block of a source grid, so repeating it narrows down to a single node. Translations, scalings
 * and rotations move every node. The versions that take a point P work about P by shifting it to
 * the origin, transforming, and shifting back. Draw puts nodes on screen by dropping z.
 */
import java.awt.Graphics;

public class Grid {
    /**
     * Upper bound on the width and height BiLinear will produce.
     */
    public static int MaxSize = 10;
    public int Width, Height;
    public Vect3D[][] Node;
    public Matrix Axes;
    
    /**
     * Sizes below 1 are raised to 1, so Node always has at least one entry. All nodes start at the
     * origin and Axes starts as the identity.
     */
    public Grid(int W, int H) {
        Width  = Math.max(1, W);
        Height = Math.max(1, H);
        
        Node = new Vect3D[Width][Height];
        for (int y = 0; y < Height; y++)
            for (int x = 0; x < Width; x++)
                Node[x][y] = new Vect3D(0, 0, 0);
        
        Axes = new Matrix(1, 0, 0,
                          0, 1, 0,
                          0, 0, 1);
    }
    
    public int Clip(int Lower, int Val, int Higher) {
        return Math.max(Lower, Math.min(Val, Higher));
    }
    
    /**
     * Indices outside the grid are clamped to the nearest edge, so x = -1 reads column 0 and x =
     * Width reads column Width-1.
     */
    public Vect3D SafeNode(int x, int y) {
        int xx = Clip(0, x, Width-1);
        int yy = Clip(0, y, Height-1);
        return Node[xx][yy];
    }
    
    /**
     * The new size is the source size less one per side, kept within [1, MaxSize]: a 4x3 source
     * gives 3x2. A 1x1 source stays 1x1, since SafeNode then returns its single node for all four
     * corners. Node is reallocated only when the size changes; otherwise its entries are replaced
     * in place.
     */
    public void BiLinear(float u, float v, Grid OldGrid) {
        int TempWidth  = Clip(1, OldGrid.Width -1, MaxSize);
        int TempHeight = Clip(1, OldGrid.Height-1, MaxSize);
        
        if (Width!=TempWidth || Height!=TempHeight || Node==null) {
            Width=TempWidth; Height=TempHeight;
            Node = new Vect3D[Width][Height];
        }
        
        for (int y = 0; y < Height; y++)
            for (int x = 0; x < Width; x++) {
                Node[x][y] = Vect3D.BiLinear(u ,v,
                                             OldGrid.SafeNode(x  , y),
                                             OldGrid.SafeNode(x+1, y),
                                             OldGrid.SafeNode(x  , y+1),
                                             OldGrid.SafeNode(x+1, y+1));
            }
    }
                 
    /**
     * Only x and y are used, rounded to whole pixels; z is dropped.
     */
    public void DrawLine(Vect3D P0, Vect3D P1, Graphics g) {
        g.drawLine(Math.round(P0.Coord[0]), Math.round(P0.Coord[1]), 
                   Math.round(P1.Coord[0]), Math.round(P1.Coord[1]));
    }

    public void Draw(Graphics g) {
        Vect3D XOff, YOff;

        // A single node has no edges, so it is marked with a cross 6 pixels tall and wide.
        if      (Height==1 && Width==1) {
            XOff = new Vect3D(3,0,0); YOff = new Vect3D(0,3,0);
            DrawLine(Node[0][0], Node[0][0], g);
            DrawLine(Vect3D.Sub(Node[0][0],YOff), Vect3D.Add(Node[0][0],YOff), g);
            DrawLine(Vect3D.Sub(Node[0][0],XOff), Vect3D.Add(Node[0][0],XOff), g);
            return;
        }
        else if (Height==1) {
            for (int x = 0; x < Width-1; x++)
                DrawLine(Node[x][0], Node[x+1][0], g);
        }
        else if (Width==1) {
            for (int y = 0; y < Height-1; y++)
                DrawLine(Node[0][y], Node[0][y+1], g);            
        }
        else {
            // Each cell draws its top and left edges. The right column's vertical edges and the
            // bottom row's horizontal edges are added separately, so every edge is drawn once.
            for (int y = 0; y < Height-1; y++) {
                for (int x = 0; x < Width-1; x++) {
                    DrawLine(Node[x  ][y  ], Node[x+1][y], g);
                    DrawLine(Node[x  ][y  ], Node[x][y+1], g);
                }
                DrawLine(Node[Width-1][y], Node[Width-1][y+1], g);
            }
            for (int x = 0; x < Width-1; x++)
                DrawLine(Node[x][Height-1], Node[x+1][Height-1], g);
        }
    }
    
    public void Translate(Vect3D Delta) {
        for (int y = 0; y < Height; y++)
            for (int x = 0; x < Width; x++) {
                Node[x][y] = Vect3D.Add(Node[x][y], Delta);
            }
    }

    public void Dilate(float Factor) {
        for (int y = 0; y < Height; y++)
            for (int x = 0; x < Width; x++) {
                Node[x][y] = Vect3D.Mul(Factor, Node[x][y]);
            }
        // Axes records only the linear part; translations are not tracked in it.
        Axes = Matrix.Mul(new Matrix(Factor, 0, 0,
                                     0, Factor, 0,
                                     0, 0, Factor),
                     Axes);            
    }

    /**
     * Shifting by -P first makes P the fixed point: a node at P + d ends at P + Factor*d.
     */
    public void Dilate(float Factor, Vect3D P) {
        Translate(Vect3D.Sub(new Vect3D(0, 0, 0), P));
        Dilate(Factor);
        Translate(P);
    }

    public void Rotate(int Axis, float Radians) {
        Matrix M = Matrix.Rotation(Axis, Radians);
        for (int y = 0; y < Height; y++)
            for (int x = 0; x < Width; x++) {
                Node[x][y] = Matrix.Mul(M, Node[x][y]);
            }
        Axes = Matrix.Mul(M, Axes);            
    }
    
    /**
     * As with Dilate, P stays fixed and the nodes turn about the line through P parallel to the
     * chosen axis.
     */
    public void Rotate(int Axis, Vect3D P, float Radians) {
        Translate(Vect3D.Sub(new Vect3D(0, 0, 0), P));
        Rotate(Axis, Radians);
        Translate(P);
    }
    
    public void Print() {
        for (int y = 0; y < Height; y++) {
            for (int x = 0; x < Width; x++) {
                Node[x][y].Print();
                System.out.print("  ");
            }
            System.out.print("\n");
        }
    }
}
