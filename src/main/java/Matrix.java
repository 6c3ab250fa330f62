/**
 * Implements 3x3 float matrices stored row-major in Entry[row][column], as Set lays them out, with
 * static products of two matrices and of a matrix and a Vect3D. The matrix product starts from a
 * zeroed Matrix and sums row-times-column terms into it, leaving both inputs unchanged. Rotation
 * builds the right-handed rotation about the x, y or z axis for Axis 0, 1 or 2, and any other Axis
 * gives the identity. For example, Rotation(2, pi/2) applied to (1, 0, 0) gives (0, 1, 0) up to
 * rounding. Grid uses these to turn nodes and accumulate its Axes.
 */
public class Matrix {
    float[][] Entry;

    public Matrix() {
        Entry = new float[3][3];
        
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                Entry[x][y] = 0;
    }
    
    public Matrix(float E00, float E01, float E02,
                  float E10, float E11, float E12,
                  float E20, float E21, float E22) {
        Entry = new float[3][3];

        Set(E00, E01, E02, E10, E11, E12, E20, E21, E22); 
    }
    
    public void Set(float E00, float E01, float E02,
                    float E10, float E11, float E12,
                    float E20, float E21, float E22) {
        Entry[0][0] = E00; Entry[0][1] = E01; Entry[0][2] = E02; 
        Entry[1][0] = E10; Entry[1][1] = E11; Entry[1][2] = E12; 
        Entry[2][0] = E20; Entry[2][1] = E21; Entry[2][2] = E22; 
    }

    public void Print() {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++)
                System.out.print(Entry[y][x]+"  ");
            System.out.print("\n");
        }
    }

    static  public Matrix Mul(Matrix M0, Matrix M1) {
        Matrix Out = new Matrix();
        
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                for (int z = 0; z < 3; z++)
                    Out.Entry[y][x] += M0.Entry[y][z] * M1.Entry[z][x];
        
        return Out;
    }

    static public Vect3D Mul(Matrix M, Vect3D V) {
        Vect3D Out = new Vect3D();
        
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                Out.Coord[y] += (M.Entry[y][x] * V.Coord[x]);
        
        return Out;
    }

    static public Matrix Rotation(int Axis, float Radians) {
        Matrix M = new Matrix();
        switch (Axis) {
            case 0:
                M.Set(1,0,0, 0,(float)Math.cos(Radians),-(float)Math.sin(Radians),
                      0, (float)Math.sin(Radians),(float)Math.cos(Radians));
                break;
            case 1:
                M.Set((float)Math.cos(Radians),0,(float)Math.sin(Radians),0,1,0,
                      -(float)Math.sin(Radians),0,(float)Math.cos(Radians));
                break;
            case 2:
                M.Set((float)Math.cos(Radians),-(float)Math.sin(Radians),0,
                      (float)Math.sin(Radians), (float)Math.cos(Radians),0,
                      0,0,1);
                break;
            default:
                M.Set(1,0,0,0,1,0,0,0,1);
                break;
        }
        return M;
    }
}
