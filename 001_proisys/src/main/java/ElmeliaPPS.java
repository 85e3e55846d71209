import com.elmelia.proisys.pps.NEApplication;

import java.awt.datatransfer.Clipboard;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;

class ElmeliaPPS extends NEApplication
{
	private static Clipboard clipboard;

	public ElmeliaPPS()
	{
		super();

	}

	protected void finalize() throws Throwable
	{
		super.finalize();
	}

	public static void main( String argv[] )
	{
		System.out.println( "ElmeLia Informationssysteme 2001" );

		NEApplication theApp = new ElmeliaPPS();
		theApp.frame = new JFrame( "ElmeLia PPS 5.3 Demo" );
		// Register a listener for the window events
		theApp.frame.addWindowListener( new WindowAdapter() {
			public void windowClosing(final WindowEvent e)
			{
			}
		});

		try
		{
			// Any exception here, such as a refused security check, falls back to a private
			// Clipboard named "elmelia", so later clipboard use has an object to work with.
			clipboard = theApp.frame.getToolkit().getSystemClipboard();
		}
		catch (Exception e)
		{
			System.err.println( "ProISys: system clipboard access denied" );
			clipboard = new Clipboard( "elmelia" );
		}

		try
		{
			// This is set before configApp and pack so that components created afterwards take
			// this look and feel. On failure the default one stays.
			UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );
		}
		catch (Exception e)
		{
		}

		theApp.configApp();
		theApp.frame.pack();
		theApp.frame.show();
	}
}
