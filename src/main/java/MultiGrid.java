import java.awt.Color;
import java.awt.Graphics;

public class MultiGrid
{
	int	NumGrids;			/* Number of grids */
	Grid[]	Grids;				/* Set of grids */

	static Color[]	colors={Color.black , Color.red,Color.orange,
			Color.darkGray,
			Color.green, Color.blue, Color.magenta, Color.pink,
			Color.cyan, Color.lightGray};


	/* Constructor function, allocates grids and computes surface */

	public	MultiGrid(int Width, int Height)
	{
	   int	i,j;
	   // Level i holds (Width-i) x (Height-i) nodes, so a 4x4 base gives levels 4x4, 3x3, 2x2 and
	   // 1x1.
	   NumGrids=Math.max(Width,Height);
	   Grids=new Grid[NumGrids];
	   for (i=0;i<NumGrids;i++)
	      Grids[i]=new Grid(Width-i,Height-i);

	   /* Initialize base grid in X/Y plane */
	   for (j=0;j<Height;j++)
	       for (i=0;i<Width;i++)
		    Grids[0].Node[i][j]=new Vect3D(i*100,
				    j*100,0);

	   // Runs once so that the upper levels hold points before anything draws them.
	   DeCasteljau(0.5F,0.5F);

	 };


	/* Given a point in the normalized s,t coordinate system,		*/
	/* execute de Castelau algorithm to compute the corresponding point	*/
	/* in the x,y,z coordinate space base on the contol points			*/
	/* of the base grid							*/

	public  Vect3D   DeCasteljau(float s, float t)
	 {
	    int i;

	    /* Execute de Casteljau's algorithm to repeatedly subdivide	*/
	    /* the Bezier surface						*/
	    for (i=1;i<NumGrids;i++)
	    {
		// Each level is built from the one below it, so levels must be filled in increasing order.
		Grids[i].BiLinear(s,t,Grids[i-1]);
	    }

	    /* At this point, there should be only one node in		*/
	    /* Grids[NumGrids-1],				*/
	    /* its coordinates are the x,y,z coordinates of the point	*/

	    return Grids[NumGrids-1].Node[0][0];
	 };


	/* Draw the base grid 							*/

	public void DrawBaseGrid(Graphics g)
	{
	   g.setColor(colors[0]);
	   Grids[0].Draw(g);
	};


	/* Draw all grids  							*/

	public void DrawGrids(Graphics g)
	{
	   int i;
	   for (i=0;i<NumGrids;i++)
	   {
		// Colors has 10 entries, so this needs NumGrids of at most 10.
		g.setColor(colors[i]);
		Grids[i].Draw(g);
	   }
	   g.setColor(colors[0]);
	};

	/* Draw surface  							*/

	public void DrawSurface(Graphics g)
	{
		/* Create a grid that is 4x or 4y times larger than	*/
		/* the base grid.					*/

		int grid_size=4;
		int Width=Grids[0].Width*grid_size;
		int Height=Grids[0].Height*grid_size;
		Grid SurfaceGrid =new Grid(Width,Height);

		/* Breakup unit square into grid of needed size		*/
	        for (int j=0;j<Height;j++)
		 for (int i=0;i<Width;i++)	
		    SurfaceGrid.Node[i][j]=DeCasteljau((float)i/(Width-1),
						       (float)j/(Height-1));
		SurfaceGrid.Draw(g);
	};


	/* Print control points of all grids				*/

	public void Print()
	{
	   int i;
	   for (i=0;i<NumGrids;i++)
	   {
	   Grids[i].Print();
	   System.out.print("\n\n");
	   }
	};

}
