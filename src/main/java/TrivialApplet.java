import java.applet.Applet;

/* Do-nothing applet that creates an instance of the demo 	*/

public class TrivialApplet extends Applet
{
        Demo	demo;
	public void	init()
	{
   	  demo=new Demo();
	  };

	/* Stands in for the applet host: creates the applet and starts it	*/

	public static void	main(String[] args)
	{
	  // Only init is called; nothing calls start.
	  new TrivialApplet().init();
	  };

};
