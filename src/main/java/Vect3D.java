/**
 * A three-component float vector with static arithmetic helpers. Each helper builds and returns a
 * new Vect3D rather than altering its arguments. BiLinear combines Mul and Add to blend four
 * corner points.
 */
public class Vect3D
{
    /**
     * The array initializer runs per instance, so every Vect3D has its own array.
     */
    public float[] Coord = {0.0F,0.0F,0.0F};
	public Vect3D(){};

	public Vect3D(float x, float y, float z)
	{
		Coord[0]=x;Coord[1]=y; Coord[2]=z;
	}
;

/* Functions to assist in computing with the Vect3D class.                    */

	public static Vect3D Add(Vect3D a, Vect3D b)
	{
	    int i;
		Vect3D c=new Vect3D();
		for (i=0;i<3;i++)
		    c.Coord[i]=a.Coord[i]+b.Coord[i];
		return c;
	};

	public static Vect3D Sub(Vect3D a, Vect3D b)
	{
		int i;
		Vect3D c=new Vect3D();
		for (i=0;i<3;i++)
		    c.Coord[i]=a.Coord[i]-b.Coord[i];
		return c;
	};

	public static Vect3D Mul(float a, Vect3D b)
	{
		int i;
		Vect3D c=new Vect3D();
		for (i=0;i<3;i++)
		    c.Coord[i]=a*b.Coord[i];
		return c;
	};


	public static Vect3D Div(Vect3D a, float c)
	{
		int i;
		Vect3D b=new Vect3D();
		for (i=0;i<3;i++)
		    b.Coord[i]=a.Coord[i]/c;
		// Division by zero follows float rules, giving infinity or NaN.
		return b;
	};


    /* Return value of the Biinear function, between points a00,a01,a10, a11	*/
    /* Using s,t cooordinates						*/

    public static Vect3D BiLinear(float s, float t, Vect3D a00, Vect3D a10,
				    Vect3D a01, Vect3D a11)
	{
            Vect3D b0, b1;

	    // Blends along s first, then along t; e.g. s=t=0.5 gives the average of the four points,
	    // and s=t=0 returns a copy of a00.
	    b0= Add(Mul((1.0F-s),a00),Mul(s,a10));
	    b1= Add(Mul((1.0F-s),a01),Mul(s,a11));

            return Add(Mul((1.0F-t),b0),Mul(t,b1));

	};

	public void Print()
	{
	  System.out.print("("+Coord[0]+","+Coord[1]+","+Coord[2]+")");
	};

};
