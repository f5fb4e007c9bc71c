// Stand-in for the ad SDK (the original is obfuscated and not to be had): one ad.
/** An ad: its kind, "image" or another word for a text ad, and its content, an Image or a String. */
public class ak
{
    private final String kind;
    private final Object content;
    ak(String kind, Object content)
    {
        this.kind = kind;
        this.content = content;
    }
    public String a()
    {
        return kind;
    }
    public Object a_2()
    {
        return content;
    }
}
