/*
 * Drives each job of the notepad through the Phone helpers, then checks the record stores directly
 * with VVSNotePad's static readers. Each test starts from a wiped emulator home, so no test
 * depends on another's data; created() brings a fresh run to the main screen, and save() and
 * open() build on that. Record 1 of the "files" store holds the document count as text, and
 * document n sits at record ID n + 2 of both stores, its name in "files" and its text in "text".
 * The export and import tests also read the file that export writes under the emulator's file
 * roots.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Each job of the notepad, worked through its screens as the phone runs it. */
public class VVSNotePadTest
{
    /**
     * The emulator's file system roots; the export test expects the root listed first to be the
     * folder c.
     */
    private static final File ROOTS = new File(Phone.HOME, ".microemulator/filesystem");

    /** A first run with the database created, at the main screen. */
    private static void created() throws Exception
    {
        // Wiping first makes the run a first run, so the welcome screen with its Create command
        // comes up.
        Phone.wipe();
        Phone.start("text");
        Phone.waitFor("[Create]");
        Phone.press("Create");
        Phone.waitFor("Data saved successfully");
        Phone.press("OK");
        Phone.waitFor("[New]");
    }
    private static void save(String name, String text) throws Exception
    {
        // Save on the text screen leads to a filename prompt, and the second Save stores the
        // document; type replaces the proposed name.
        Phone.press("New");
        Phone.waitFor("Enter text:");
        Phone.type(text);
        Phone.press("Save");
        Phone.waitFor("Enter filename:");
        Phone.type(name);
        Phone.press("Save");
        Phone.waitFor("Data saved successfully");
        Phone.press("OK");
        Phone.waitFor("[New]");
    }
    private static void open(int index) throws Exception
    {
        Phone.press("Open");
        // The title line ends in a newline, so this matches the list screen's title and not an
        // [Open] command label.
        Phone.waitFor("Open\n");
        // This only selects the entry; callers press Open, Delete or something else afterwards.
        Phone.choose(index);
    }
    private static void assertDocuments(String... namesAndTexts)
    {
        // For two pairs the count must read "2", with the names and texts at record IDs 2 and 3.
        assertEquals(Integer.toString(namesAndTexts.length / 2), VVSNotePad.readFilesRecord(1));
        for (int i = 0; i < namesAndTexts.length; i += 2)
        {
            assertEquals(namesAndTexts[i], VVSNotePad.readFilesRecord(i / 2 + 2));
            assertEquals(namesAndTexts[i + 1], VVSNotePad.readTextRecord(i / 2 + 2));
        }
    }
    private static void setCount(int count) throws Exception
    {
        // The store must already exist: with false, openRecordStore does not create it, so callers
        // run created() first.
        RecordStore files = RecordStore.openRecordStore("files", false);
        // Written as the app writes its strings, so readFilesRecord(1) gives back the same digits,
        // as the memory-full test checks.
        byte[] bytes = VVSNotePad.stringToByteArray(Integer.toString(count));
        files.setRecord(1, bytes, 0, bytes.length);
        files.closeRecordStore();
    }
    private static int records(String store) throws Exception
    {
        RecordStore db = RecordStore.openRecordStore(store, false);
        int count = db.getNumRecords();
        db.closeRecordStore();
        return count;
    }

    @Test
    public void firstRunCreatesTheDatabaseAndLaterRunsStartAtTheMainScreen() throws Exception
    {
        Phone.wipe();
        Phone.start("text");
        assertTrue(Phone.waitFor("[Create]").contains("Welcome to the 'VVS NotePad'"));
        assertTrue(Phone.screen().contains("[Exit]"));
        Phone.press("Create");
        Phone.waitFor("Data saved successfully");
        String main = Phone.waitFor("[New]");
        assertTrue(main, main.contains("VVS NotePad\nText ad"));
        // One count record plus the document slots, which are full once the count reaches 198, as
        // saveWithTheMemoryFullShowsTheNotice shows.
        assertEquals(199, records("files"));
        assertEquals(199, records("text"));
        assertEquals("0", VVSNotePad.readFilesRecord(1));
        // Without a wipe the stores survive, so the second start skips the welcome screen.
        Phone.start("text");
        Phone.waitFor("[New]");
    }

    @Test
    public void withoutConnectionTheErrorShowsAndTheMidletEnds() throws Exception
    {
        Phone.wipe();
        Phone.start("none");
        Phone.waitFor("No internet connection avilable");
        // Polls for up to about ten seconds for the MIDlet to end after the error.
        for (int i = 0; i < 100 && !Phone.ended(); i++) Thread.sleep(100);
        assertTrue(Phone.ended());
    }

    @Test
    public void newSavesTheTextUnderTheDateAsDefaultName() throws Exception
    {
        created();
        Phone.press("New");
        Phone.waitFor("Enter text:");
        Phone.type("first note");
        Phone.press("Help");
        Phone.waitFor("To enter text, press the center key or the OK button");
        Phone.waitFor("Enter text:");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd(HH:mm)");
        // The time is read both before and after Save, so the check still passes if the minute
        // changes in between.
        String before = format.format(new Date());
        Phone.press("Save");
        // The line after the title is the first item, the text field holding the proposed name.
        String name = Phone.waitFor("Enter filename:").split("\n")[1];
        assertTrue(name, name.equals(before) || name.equals(format.format(new Date())));
        Phone.press("Save");
        Phone.waitFor("Data saved successfully");
        assertDocuments(name, "first note");
    }

    @Test
    public void openShowsTheListAndSavesAnEditedText() throws Exception
    {
        created();
        Phone.press("Open");
        Phone.waitFor("No saved documents");
        Phone.press("OK");
        Phone.waitFor("[New]");
        save("one", "first");
        save("two", "second");
        open(1);
        assertTrue(Phone.screen().contains("one\ntwo"));
        Phone.press("Open");
        // Index 1 in save order is "two", so its text "second" must be on the view screen.
        assertTrue(Phone.waitFor("View").contains("second"));
        Phone.type("second, changed");
        Phone.press("Save");
        Phone.waitFor("Data saved successfully");
        assertDocuments("one", "first", "two", "second, changed");
        Phone.press("OK");
        Phone.waitFor("[New]");
        // A count beyond the created slots, as an import of 199 lines leaves it: ID 200 is missing.
        setCount(199);
        open(198);
        Phone.press("Open");
        Phone.waitFor("View");
        Phone.press("Save");
        // Saving to a record that does not exist reports the failure instead of writing it.
        Phone.waitFor("The data is not updated");
        Phone.press("OK");
        // "[" matches the first screen that shows any command, which must then be the main screen.
        assertTrue(Phone.waitFor("[").contains("[New]"));
    }

    @Test
    public void deleteMovesTheFollowingDocumentsUp() throws Exception
    {
        created();
        save("a", "alpha");
        save("b", "beta");
        save("c", "gamma");
        // Index 1 is "b"; once it is deleted, "c" moves up from ID 4 to ID 3 and the count falls
        // to 2.
        open(1);
        Phone.press("Delete");
        Phone.waitFor("Are you sure you want to delete the record b ?");
        Phone.press("Delete");
        Phone.waitFor("File deleted");
        assertDocuments("a", "alpha", "c", "gamma");
    }

    @Test
    public void exportThenImportBringsEveryTextBackWhole() throws Exception
    {
        created();
        save("one", "line\nbreak");
        save("", "hello");
        Phone.press("Export");
        Phone.waitFor("c/");
        Phone.choose(0);
        Phone.press("Export");
        Phone.waitFor("The file is saved by name vvs_base.txt");
        DataInputStream in = new DataInputStream(new FileInputStream(new File(ROOTS, "c/vvs_base.txt")));
        // The export is one writeUTF string with a line "name -> text" for each document, a
        // newline inside a text turned into a space.
        assertEquals("one -> line break\n -> hello\n", in.readUTF());
        in.close();
        Phone.press("OK");
        Phone.waitFor("[New]");
        // Deleting a document first shows that the import rebuilds the stores from the file.
        open(0);
        Phone.press("Delete");
        Phone.waitFor("Are you sure");
        Phone.press("Delete");
        Phone.waitFor("File deleted");
        Phone.press("OK");
        Phone.waitFor("[New]");
        importFrom(0);
        Phone.waitFor("The base is added successfully");
        assertDocuments("one", "line break", "", "hello");
        Phone.press("OK");
        Phone.waitFor("[New]");
        // The second root holds no export file, so the import fails and leaves the documents as
        // they were.
        importFrom(1);
        Phone.waitFor("File does not exist");
        Phone.waitFor("The data is not updated");
        assertDocuments("one", "line break", "", "hello");
    }
    private static void importFrom(int root) throws Exception
    {
        Phone.press("Import");
        Phone.waitFor("Select a directory with the base");
        Phone.choose(root);
        Phone.press("Import");
        Phone.waitFor("Attention, import database will delete all records!");
        Phone.press("Import");
    }

    @Test
    public void saveWithTheMemoryFullShowsTheNotice() throws Exception
    {
        created();
        // The count at the last slot makes the next save find no room, and the count stays
        // unchanged.
        setCount(198);
        Phone.press("New");
        Phone.waitFor("Enter text:");
        Phone.press("Save");
        Phone.waitFor("The memory is full. Delete the unused documents");
        assertEquals("198", VVSNotePad.readFilesRecord(1));
    }

    @Test
    public void aboutClickAdAndExit() throws Exception
    {
        created();
        Phone.press("About");
        Phone.waitFor("Author:\nAlex Sample.");
        Phone.press("OK");
        Phone.waitFor("[New]");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The ad loader prints the click to standard output, so the output is caught here and
        // restored in finally even if the press fails.
        System.setOut(new PrintStream(printed, true));
        try
        {
            Phone.press("Click ad");
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("Ad clicked: text ad"));
        Phone.press("Exit");
        // Checked at once, with no polling: Exit ends the MIDlet within the command handler.
        assertTrue(Phone.ended());
    }
}
