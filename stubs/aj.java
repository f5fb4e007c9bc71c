// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
/** The event handed to the listener: the command that was pressed. */
public class aj
{
    private final av command;
    aj(av command)
    {
        this.command = command;
    }
    public av a_2()
    {
        return command;
    }
}
