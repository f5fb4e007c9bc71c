// Stand-in for the ad SDK's loader (the original is obfuscated and not to be had); no ad service is
// rebuilt and no network connection is opened.
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The system property ad.mode chooses the ad: "text" (the default) a text ad, "image" an image ad
 * drawn here, "none" no connection, so a() returns null. A click prints the ad on standard output.
 */
public class p
{
    private final int appId;
    private ak ad;
    public p(int appId, int kind, MIDlet midlet)
    {
        this.appId = appId;
    }
    /** The ad to show, or null when there is no connection. */
    public ak a()
    {
        String mode = System.getProperty("ad.mode");
        if ("none".equals(mode)) return null;
        if ("image".equals(mode))
        {
            Image banner = Image.createImage(120, 20);
            Graphics graphics = banner.getGraphics();
            graphics.setColor(0xFFCC00);
            graphics.fillRect(0, 0, 120, 20);
            graphics.setColor(0x000000);
            graphics.drawString("Image ad", 60, 2, Graphics.TOP | Graphics.HCENTER);
            ad = new ak("image", Image.createImage(banner));
        }
        else
        {
            ad = new ak("text", "Text ad: notes in your pocket");
        }
        return ad;
    }
    /** The user clicked the ad. */
    public void a_2()
    {
        System.out.println("Ad clicked: " + ad.a() + " ad of app " + appId);
    }
    /** Releases the loader. */
    public void b()
    {
        ad = null;
    }
}
