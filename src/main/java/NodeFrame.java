/*
 * Shows an AWT window for editing the base grid's control points of the MultiGrid shared with
 * GFrame. A node button is created per base-grid node, and six shift buttons sit below them.
 * Clicking a node button stores its indices in xIndex/yIndex. Clicking a shift button moves that
 * stored node 10 units in the chosen direction and repaints GFrame.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;

public class NodeFrame extends Frame
{
	MultiGrid MGrid;
	GridFrame GFrame;

	Button[][] NodeButtons;		/* Generate a node selection button
							for each node of the base grid */
	Button[] ShiftButtons;		/* Generate a shift buttons
							for each face of the selected node */
	int	xIndex,yIndex;		/* Index of last node that was selected */

	/* Constructor function */

	public NodeFrame(GridFrame gframe)
	{
	   GFrame=gframe;
	   MGrid=GFrame.MGrid;
	   MakeComponents();
	};

	String NodeLabel(int i,int j)
	{
	   // The label also serves as the lookup key in action, e.g. node 1,2 is labelled "1,2".
	   return i+","+j;
	};

	String ShiftLabel(int axis)
	{
	   String 	label;
	   // Codes 0..5 use the same order as ModifyNode: even codes are negative directions, odd
	   // codes positive.
	   switch ( axis )
	   {
		case 0: label="-X"; break;
		case 1: label="+X"; break;
		case 2: label="-Y"; break;
		case 3: label="+Y"; break;
		case 4: label="-Z"; break;
		case 5: label="+Z"; break;
		default: label="Error";
	    }
	   return label;
	};

	/* Add node buttons to top of window and shift buttons below them */

	public	void MakeComponents()
	{
	   int i,j;

	   int W =  26;
	   int BoxWidth = W+2;
	   int BoxHeight = W+2;

	   // With no layout manager, the reshape calls below set absolute positions.
	   setLayout(null);

	   NodeButtons=new Button[MGrid.Grids[0].Width][MGrid.Grids[0].Height];

	    for (j=0;j< MGrid.Grids[0].Height;j++)
		for (i=0;i< MGrid.Grids[0].Width;i++)
		  {
		   NodeButtons[i][j]=new Button(NodeLabel(i,j));
		   add(NodeButtons[i][j]);
		   // Each button is 26 pixels square in a 28-pixel cell, e.g. node 2,1 sits at x=56, y=28.
		   NodeButtons[i][j].reshape(i*BoxWidth,j*BoxHeight,W,W);
	        }


	    int NodesHeight =  MGrid.Grids[0].Height*BoxHeight;
	    int ShiftY = NodesHeight+10;
	    int Unit = 30;

	    ShiftButtons=new Button[6];

	    for(i=0;i<6;i++)
	     {
	          ShiftButtons[i] = new Button(ShiftLabel(i));
	          add(ShiftButtons[i]);
	     }

	     // The buttons form a 4x4-unit pad: -Y spans the top, +Y the bottom, -X and +X are tall
	     // side columns, and -Z/+Z are stacked in the middle.
	     ShiftButtons[0].reshape(0,ShiftY+Unit,Unit,2*Unit);
	     ShiftButtons[1].reshape(3*Unit,ShiftY+Unit,Unit,2*Unit);
	     ShiftButtons[2].reshape(0,ShiftY,4*Unit,Unit);
	     ShiftButtons[3].reshape(0,ShiftY+3*Unit,4*Unit,Unit);

	     ShiftButtons[4].reshape(Unit,ShiftY+Unit,2*Unit,Unit);
	     ShiftButtons[5].reshape(Unit,ShiftY+2*Unit,2*Unit,Unit);

	    resize(MGrid.Grids[0].Width*BoxWidth,NodesHeight+5*Unit);
	    move(512,0);
	     setTitle("Node "+NodeLabel(0,0));
	    show();
	    toFront();

	};

    public void ModifyNode(int i,int j,int shift_code)
    {
	float 	Dist=10.0F;
	Vect3D	n;

	switch ( shift_code )
	{
	  case 0: n=new Vect3D(-Dist,0,0) ; break;
	  case 1: n=new Vect3D(Dist,0,0) ; break;
	  case 2: n=new Vect3D(0,-Dist,0) ; break;
	  case 3: n=new Vect3D(0,Dist,0) ; break;
	  case 4: n=new Vect3D(0,0,-Dist) ; break;
	  case 5: n=new Vect3D(0,0,Dist) ; break;
	  default: n= new Vect3D(0,0,0);
	}


	// The axis offset is passed through Matrix.Mul with the base grid's Axes before being added,
	// and the node is replaced by a new Vect3D.
	Vect3D	new_offset=Matrix.Mul(MGrid.Grids[0].Axes,n);
	MGrid.Grids[0].Node[i][j]=Vect3D.Add(MGrid.Grids[0].Node[i][j],new_offset);

    };



	public boolean action(Event evt, Object arg)
	{
	   int 	i,j;

	   // Node buttons are searched first, and a match returns true at once.
	   for (j=0;j<MGrid.Grids[0].Height;j++)
		for (i=0;i<MGrid.Grids[0].Width;i++)
		     if (arg.equals(NodeButtons[i][j].getLabel()))
		     {
			setTitle("Node "+NodeLabel(i,j));
			xIndex=i; yIndex=j;
			return true;
		     }

	   // After a shift and repaint, the method still falls through to return false.
	   for (i=0;i<6;i++)
		if (arg.equals(ShiftButtons[i].getLabel()))
		{
		   ModifyNode(xIndex,yIndex,i);
		   GFrame.repaint();
		}
	 return false;
	};

};
