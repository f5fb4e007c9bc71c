/*
 * A MIDlet notepad that keeps documents in two record stores, "files" for names and "text" for
 * contents, at matching record IDs. Record 1 of "files" holds the document count as a decimal
 * string, and document k (counting from 0) lives at ID k+2, so the meaningful IDs run from 2 to
 * count+1. On first run createDatabase() pre-creates 199 records in each store, and every later
 * write replaces one of those slots with setRecord. startApp ends the MIDlet when no ad info
 * loads; otherwise actionPerformed drives every screen: saving, viewing, editing and deleting
 * documents, and exporting or importing all of them as one vvs_base.txt file on a chosen
 * file-system root. Values such as recordCount, roots and the current lists are carried in fields
 * from one command to the next.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class VVSNotePad extends MIDlet implements be{
    /**
     * Commands are matched by identity in actionPerformed, so the three labelled "Save", the three
     * labelled "Back" and the other same-label groups each run their own branch; the label never
     * decides the action.
     */
    private av exitCmd = new av("Exit");
    private av backCmd = new av("Back");
    private av createCmd = new av("Create");
    private av aboutCmd = new av("About");
    private av newCmd = new av("New");
    private av openCmd = new av("Open");
    private av saveCmd = new av("Save");
    private av saveFileCmd = new av("Save");
    private av backToTextCmd = new av("Back");
    private av backToListCmd = new av("Back");
    private av openSelectedCmd = new av("Open");
    private av deleteCmd = new av("Delete");
    private av saveEditCmd = new av("Save");
    private av confirmDeleteCmd = new av("Delete");
    private av exportCmd = new av("Export");
    private av exportToRootCmd = new av("Export");
    private av importCmd = new av("Import");
    private av importFromRootCmd = new av("Import");
    private av confirmImportCmd = new av("Import");
    private av helpCmd = new av("Help");
    /**
     * Set by loadBanner(); startApp ends the MIDlet when adInfo stays null, and firstform() adds
     * clickAdCmd only when it is set.
     */
    private p adLoader;
    private ak adInfo;
    private av clickAdCmd = new av("Click ad");   
    /**
     * Only one of these two is filled, chosen by the type tag in adInfo; the other stays null, and
     * both are still handed to the banners in firstform().
     */
    private bx adImage;
    private String adText;
    private au textBox;
    private au viewBox;
    private au filenameBox;
    private bs enterTextForm;
    private bs filenameForm;
    private bs openForm;
    /**
     * Document count copied from record 1 of "files". saveCmd, openCmd, confirmDeleteCmd and
     * exportToRootCmd each reread it before use.
     */
    private int recordCount;
    /**
     * Rebuilt by openCmd. openSelectedCmd, saveEditCmd, deleteCmd and confirmDeleteCmd add 2 to
     * openList.b() to reach a record ID, so they assume this list matches the current store.
     */
    private ItemModel listModel;
    private bm openList;
    private ItemModel rootsModel;
    private bm rootsList;
    private String successMsg = "Data saved successfully";
    private String noSavedMsg = "No saved documents";
    private String fullMsg = "The memory is full. Delete the unused documents";
    private String notUpdatedMsg = "The data is not updated";
    /**
     * Filled by exportCmd or importCmd; exportToRootCmd and confirmImportCmd index it with
     * rootsList.b(), so those must follow the matching picker screen.
     */
    private String[] roots;
    /**
     * Builds the same kind of alert as info(), but titled "Error" and with 5000L instead of 3000L;
     * startApp shows it just before ending the MIDlet.
     */
    public void nointernet() {
        au empty1 = new au(1, 5, 0);
        empty1.a(false);
        empty1.a_13("No internet connection avilable");
        bv alert = new bv("Error");
        alert.a(new bu());
        alert.a(bn.a(500));
        alert.a("Center", empty1);
        alert.m(0);
        alert.a(5000L);                                       
        alert.z();
    }    
    public void loadBanner() {
        adLoader = new p(61462, 2, this);
        adInfo = adLoader.a();
        // A null adInfo leaves both adImage and adText null; startApp treats that case as no
        // connection.
        if(adInfo != null) 
        {
            // The tag "image" means the payload is cast to Image and wrapped with bx.b; any other
            // tag treats the payload as a String.
            if (adInfo.a().equals("image")) 
            {
                adImage = bx.b((Image) adInfo.a_2()); 
            }
            else 
            {
                adText = (String) adInfo.a_2();
            }
        }
    }
    // Each line of the data has the form "<filename> -> <text>"
    private void importDatabase(String data)
    { 
        // i is the next record ID and starts at 2 like every document slot; filename gathers
        // characters until a newline ends the line.
        int pos = 0, i = 2;
        String filename = "", str = "";
        boolean noerror = true;
        // For data "a -> hi\nb -> x\n" the first newline gives pos 1, name "a" and text "hi" at ID
        // 2, the second gives "b" and "x" at ID 3, and i ends at 4. Characters after the last
        // newline are never stored.
        for (int index = 0; index < data.length(); index++) 
        {
            filename += data.charAt(index);
            if (data.charAt(index) == '\n') 
            {
                pos = filename.indexOf(" -> ");
                // Drops the newline that ends the collected line. The name and the text are split
                // at the index of " -> " in that same line, so an empty name keeps all the text.
                str = filename.substring(0, (filename.length() - 1));
                filename = str.substring(0, pos);
                // pos + 4 skips the four characters of " -> "; because indexOf finds the first
                // match, any later arrow stays in the text.
                str = str.substring((pos + 4), str.length());
                 try 
                 {
                    RecordStore db = RecordStore.openRecordStore("files", true);
                    byte[] bytes = stringToByteArray(filename);
                    // setRecord only replaces existing IDs. It relies on createDatabase() having
                    // created the slots, and an ID beyond them throws, which only clears noerror.
                    try
                    {
                        db.setRecord(i, bytes, 0, bytes.length);
                    }
                    finally
                    {
                        db.closeRecordStore();
                    }
                 } 
                 catch (RecordStoreException ex) 
                 {
                    noerror = false;
                 }
                try 
                {
                    // The text goes to the same ID in the "text" store, keeping name and content
                    // paired; a failure in either store is caught on its own.
                    RecordStore db = RecordStore.openRecordStore("text", true);
                    byte[] bytes = stringToByteArray(str);
                    try
                    {
                        db.setRecord(i, bytes, 0, bytes.length);
                    }
                    finally
                    {
                        db.closeRecordStore();
                    }
                } 
                catch (RecordStoreException ex) 
                {
                    noerror = false;
                }
                // Advances even when a write failed, so the n-th line always maps to ID n+1.
                i++;
                filename = "";
            }
        }
        // i - 2 is the number of lines handled, 2 in the example above. Record 1 is written after
        // the documents; slots above the new count keep older data but fall outside the counted
        // range.
        try 
        {
            RecordStore db = RecordStore.openRecordStore("files", true);
            byte[] bytes = stringToByteArray((Integer.toString(i - 2)));
            db.setRecord(1, bytes, 0, bytes.length);
            db.closeRecordStore();
        } 
        catch (RecordStoreException ex) 
        {
            noerror = false;
        }
        // On failure nothing is shown here. The confirmImportCmd handler then returns to the main
        // form.
        if (noerror == true)
        {
            info("The base is added successfully");
        }
    }    
    /**
     * Reads a "files" record and decodes it with readUTF, the inverse of stringToByteArray. Any
     * RecordStoreException, such as an ID that does not exist, or a decoding error makes it return
     * "". Called with 1 it yields the count string.
     */
    public static String readFilesRecord(int recordNumber) 
    {        
        String str = "";
        try
        {
            RecordStore db = RecordStore.openRecordStore("files", true);
            byte[] rec = db.getRecord(recordNumber);
            ByteArrayInputStream bais = new ByteArrayInputStream(rec);
            DataInputStream in = new DataInputStream(bais);
            try 
            {
                str = in.readUTF();
            } 
            catch (Exception e)
            {  
            }
            db.closeRecordStore();
        }
        catch (RecordStoreException ex) 
        {   
        }
        return str;
    } 
    /**
     * The same as readFilesRecord, but it reads from the "text" store.
     */
    public static String readTextRecord(int recordNumber) {        
        String str = "";
        try 
        {
            RecordStore db = RecordStore.openRecordStore("text", true);
            byte[] rec = db.getRecord(recordNumber);
            ByteArrayInputStream bais = new ByteArrayInputStream(rec);
            DataInputStream in = new DataInputStream(bais);
            try 
            {
                str = in.readUTF();
            } 
            catch (Exception e) 
            {  
            }
            db.closeRecordStore();
        }
        catch (RecordStoreException ex) 
        {   
        }
        return str;
    }            
    /**
     * Builds and shows a fresh main menu each time it is called; most command branches end here.
     * Both banners get the same adImage and adText, one of which is null.
     */
    public void firstform()
    {
        bs first = new bs();
        first.b(bn.b(0, false, 1000));
        first.a_25("VVS NotePad");
        first.a(new bu());
        g over1 = new g(clickAdCmd); 
        over1.a(adImage); 
        over1.a_12(adText);
        over1.d(4);
        g over2 = new g(clickAdCmd); 
        over2.a(adImage); 
        over2.a_12(adText);
        over2.d(4);
        first.a("North", over1);
        first.a("South", over2);
        // A missing or unreadable logo only leaves the centre slot unfilled; the menu still
        // appears.
        try 
        {
            bx logo = bx.a("/Notepad.png");
            bq logoImage = new bq(logo);
            logoImage.d(4);
            first.a("Center", logoImage);
        }
        catch (IOException ex) 
        {
        }
        if (adInfo != null) first.f(clickAdCmd);
        first.f(newCmd);
        first.f(importCmd);
        first.f(exportCmd);
        first.f(exitCmd);
        first.f(aboutCmd);
        first.f(openCmd);
        first.a(this);
        first.z();
    }
    /**
     * Shows text in an alert titled "Info" with 3000L passed to alert.a; every status message in
     * this class goes through here except the no-connection one.
     */
    public void info(String text)
    {
        au empty = new au(1, 5, 0);
        empty.a(false);
        empty.a_13(text);
        bv alert = new bv("Info");
        alert.a(new bu());
        alert.a(bn.a(500));
        alert.a("Center", empty);
        alert.m(0);
        alert.a(3000L);                                       
        alert.z();
    }
    /**
     * Pre-creates, in both stores, 199 records that each hold the encoded "0". On fresh stores
     * these become IDs 1 to 199, so record 1 of "files" starts as count 0 and the later setRecord
     * calls have slots to replace.
     */
    public void createDatabase()
    {
        au wait1 = new au(1, 5, 0);
        wait1.a(false);
        wait1.a_13("Please Wait...");
        bv alert1 = new bv("Info");
        alert1.a(new bu());
        alert1.a("Center", wait1);
        alert1.m(0);
        alert1.a(0L);                                       
        alert1.z();        
        String nullRecord = "0";
        boolean noerror = true;
        for (int i = 1; i < 200; i++) 
        {
            try 
            {
                RecordStore db = RecordStore.openRecordStore("files", true);
                db.addRecord(stringToByteArray(nullRecord), 0, stringToByteArray(nullRecord).length);
                db.closeRecordStore();
            }
            catch (RecordStoreException ex) 
            {
                // Each failed add shows its own alert and the loops keep going, so successMsg
                // appears only when all 398 adds worked.
                info(notUpdatedMsg);
                noerror = false;
            }
        }
        for (int i = 1; i < 200; i++) 
        {
            try 
            {
                RecordStore db = RecordStore.openRecordStore("text", true);
                db.addRecord(stringToByteArray(nullRecord), 0, stringToByteArray(nullRecord).length);
                db.closeRecordStore();
            }
            catch (RecordStoreException ex) 
            {
                info(notUpdatedMsg);
                noerror = false;
            }
        }
        if (noerror == true)
        {
            info(successMsg);
        }
        alert1.B();
    }
    /**
     * Encodes with writeUTF: a two-byte length followed by the modified UTF-8 bytes, so "0"
     * becomes three bytes with length 1. readFilesRecord and readTextRecord undo this with
     * readUTF. Exceptions are swallowed, and whatever was written so far is returned.
     */
    public static byte[] stringToByteArray(String str) 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(baos);
        try 
        {
            os.writeUTF(str);
            os.close();
        } 
        catch (Exception e) 
        {
        }
        return baos.toByteArray();
    }
    public void startApp() 
    {
        z.a(this);
        // A failure to read the resource is ignored and startup continues.
        try
        {
            bp res = bp.a("/3rs.res");
            af.a().a(res.a_4(res.a_2()[0]));
        } 
        catch (IOException ex)
        {
        }
        // Missing ad info is treated as no connection: the alert is shown and the MIDlet ends
        // before any record store is opened.
        loadBanner();
        if (adInfo == null) 
        {
            nointernet();
            destroyApp(false);
            notifyDestroyed();
            return;
        }
        // First run is detected with getRecord(1) on "files": a new store has no record 1, so it
        // throws and the welcome screen with Create is shown instead of the menu.
        boolean firstrun = false;
        try 
        {
            RecordStore files = RecordStore.openRecordStore( "files", true);
            try
            {
                files.getRecord(1);
            }
            finally
            {
                // The finally closes the store even when getRecord throws, so each open is matched
                // by a close.
                files.closeRecordStore();
            }
        }
        catch (RecordStoreException ex) 
        {
            firstrun = true;
        }
        if (firstrun == true)
        {
            bs wellcome = new bs();
            wellcome.b(bn.b(0, true, 1000));
            au empty = new au(1, 5, 0);
            empty.a(false);
            empty.a_13("Welcome to the 'VVS NotePad'. To create a new database, click 'Create'. This may take some time.");
            wellcome.a_25("VVS NotePad");
            wellcome.a(new bu());
            wellcome.a("Center", empty);
            wellcome.f(exitCmd);
            wellcome.f(createCmd);
            wellcome.a(this);
            wellcome.z();           
        }
        if (firstrun == false)
        {
            firstform();
        }
    }
    public void pauseApp() {}
    /**
     * Any exception from adLoader.b(), including a NullPointerException when loadBanner has not
     * run, is swallowed so shutdown goes on.
     */
    public void destroyApp(boolean unconditional) {
        try 
        {
            adLoader.b();
        } 
        catch (Exception ex) 
        {
        }
    }
    /**
     * Each branch is a separate if, not an else-if; this works because the command fields are
     * distinct objects, so at most one is identical to cmd. Exit does not return, and the later
     * tests then match nothing.
     */
    public void actionPerformed(aj event) 
    {
        av cmd = event.a_2();
        if (cmd == exitCmd) 
        {
            destroyApp(false);
            notifyDestroyed();
        }
        if (cmd == clickAdCmd) adLoader.a_2();
        // Offered only on the first-run screen; firstform() follows once the records exist.
        if (cmd == createCmd) 
        {
            createDatabase();
            firstform();
        }
        if (cmd == aboutCmd) 
        {
            au empty2 = new au(1, 5, 0);
            empty2.a(false);
            empty2.a_13("Author:\nAlex Sample.\nsample-notes.example\nauthor@sample-notes.example");
            bv alert2 = new bv("About");
            alert2.a(new bu());
            alert2.a(bn.a(500));
            alert2.a("Center", empty2);
            alert2.m(0);
            alert2.a(5000L);                                       
            alert2.z();
        }
        // A new textBox replaces the previous one, so earlier typing is not carried over;
        // saveFileCmd later reads this textBox.
        if (cmd == newCmd) 
        {
            enterTextForm = new bs("Enter text:");
            enterTextForm.b(bn.b(0, false, 1000));
            textBox = new au(5, 5, 0);
            enterTextForm.a(new bu());
            enterTextForm.a("Center", textBox);
            enterTextForm.f(saveCmd);
            enterTextForm.f(backCmd);
            enterTextForm.f(helpCmd);
            enterTextForm.a(this);
            enterTextForm.z();
        }     
        // Shared by the editor, the open list, the delete prompt, both folder pickers and the
        // import warning, and always rebuilds the main menu.
        if (cmd == backCmd) 
        {   
            firstform();
        }
        if (cmd == helpCmd) 
        {   
            info("To enter text, press the center key or the OK button");
        }       
        // Reads the count before offering the filename form. recordCount is reused later by
        // saveFileCmd.
        if(cmd == saveCmd)
        {               
            recordCount = (Integer.parseInt(readFilesRecord(1)));
            // The new document goes at ID recordCount+2, and the highest slot created by
            // createDatabase() is 199. Capping the count at 197 keeps that ID at or below 199.
            if (recordCount > 197) 
            {   
                info(fullMsg);
            }
            else
            {
                filenameForm = new bs("Enter filename:");
                filenameForm.b(bn.b(0, true, 1000));
                filenameBox = new au("");
                filenameBox.c(true);
                // The default filename stamps the current time with each field zero-padded to two
                // digits, so hour 9 and minute 5 give "09:05"; Calendar.MONTH is zero-based, hence
                // the + 1.
                Calendar calendar = Calendar.getInstance();
                String hour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
                String minute = Integer.toString(calendar.get(Calendar.MINUTE));
                String dayOfMonth = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                String month = Integer.toString((calendar.get(Calendar.MONTH) + 1));
                String year = Integer.toString(calendar.get(Calendar.YEAR));
                if (hour.length() == 1) {hour = "0" + hour;}
                if (minute.length() == 1) {minute = "0" + minute;}
                if (month.length() == 1) {month = "0" + month;}
                if (dayOfMonth.length() == 1) {dayOfMonth = "0" + dayOfMonth;}
                filenameBox.a_13(year + "-" + month + "-" + dayOfMonth +
                        "(" + hour + ":" + minute + ")");           
                filenameForm.a(new ca(2));
                filenameForm.a_16(filenameBox);                
                filenameForm.f(saveFileCmd);
                filenameForm.f(backToTextCmd);                
                filenameForm.a(this);
                filenameForm.z();
            }
        }
        // Re-shows the editor built by newCmd together with its textBox.
        if (cmd == backToTextCmd) 
        {   
            enterTextForm.z();
        }
        if (cmd == backToListCmd) 
        {   
            openForm.z();
        }
        // The name goes to ID recordCount+2, the count becomes recordCount+1, and the text goes to
        // the same ID in "text". With count 3 (IDs 2 to 4) the new document lands at 5 and the
        // count becomes 4.
        if(cmd == saveFileCmd)
         {               
            boolean noerror = true;
            // Each of the three writes is caught separately, so one failure does not stop the
            // others; only a run with no failure shows successMsg.
            try 
            {
                RecordStore db = RecordStore.openRecordStore("files", true);
                db.setRecord((recordCount + 2), stringToByteArray(filenameBox.d_6()), 0, 
                        stringToByteArray(filenameBox.d_6()).length);
                db.closeRecordStore();
            } 
            catch (RecordStoreException ex) 
            {
                info(notUpdatedMsg);
                noerror = false;
            }
            try 
            {
                RecordStore db = RecordStore.openRecordStore("files", true);
                db.setRecord(1, stringToByteArray((Integer.toString(recordCount + 1))), 0, 
                     stringToByteArray((Integer.toString(recordCount + 1))).length);
                db.closeRecordStore();
            } 
            catch (RecordStoreException ex) 
            {
                info(notUpdatedMsg);
                noerror = false;
            }
            try 
            {
                RecordStore db = RecordStore.openRecordStore("text", true);
                db.setRecord((recordCount + 2), stringToByteArray(textBox.d_6()), 0, 
                        stringToByteArray(textBox.d_6()).length);
                db.closeRecordStore();
            } 
            catch (RecordStoreException ex)
            {
                info(notUpdatedMsg);
                noerror = false;
            }
            if (noerror == true)
            {
                info(successMsg);
            }
            firstform();
        }
        // Builds the list from "files" IDs 2 to count+1, so position k of objectArray shows record
        // k+2. A count of 0 gives an empty array and only the noSavedMsg alert.
        if(cmd == openCmd)
        {
            recordCount = (Integer.parseInt(readFilesRecord(1)));
            String[] objectArray = new String[recordCount];
            for (int i = 0; i < recordCount; i++) 
            {
                objectArray[i] = readFilesRecord(i + 2);
            }
            if (recordCount == 0) 
            {   
                info(noSavedMsg);
            }
            else
            {
                openForm = new bs("Open");
                openForm.b(bn.b(0, false, 1000));
                listModel = new ItemModel(objectArray);
                openList = new bm(listModel);
                openForm.a(new ca(2));
                openForm.a_16(openList);                
                openForm.f(openSelectedCmd);
                openForm.f(backCmd);
                openForm.f(deleteCmd);
                openForm.a(this);
                openForm.z();
            }
        }
        // Adding 2 to openList.b() gives the record ID under the same offset openCmd used when
        // filling the list.
        if (cmd == openSelectedCmd) 
        {   
            bs viewForm = new bs("View");
            viewForm.b(bn.b(0, true, 1000));
            viewBox = new au(5, 5, 0);
            viewBox.a_13(readTextRecord(openList.b() + 2));
            viewForm.a(new bu());
            viewForm.a("Center", viewBox);
            viewForm.f(saveEditCmd);
            viewForm.f(backToListCmd);
            viewForm.a(this);
            viewForm.z();
        }
        // Only the content is overwritten; the filename record and the count stay as they are.
        if(cmd == saveEditCmd)
        {               
            try 
            {
                RecordStore db = RecordStore.openRecordStore("text", true);
                db.setRecord((openList.b() + 2), stringToByteArray(viewBox.d_6()), 0, 
                        stringToByteArray(viewBox.d_6()).length);
                db.closeRecordStore();
                info(successMsg);
            } 
            catch (RecordStoreException ex)
            {
                info(notUpdatedMsg);
            }
            firstform();
        }
        // Only asks: the question shows the name stored at the matching "files" ID, and nothing
        // changes until confirmDeleteCmd.
        if (cmd == deleteCmd) 
        {   
            bs deleteForm = new bs("Delete");
            deleteForm.b(bn.b(0, false, 1000));
            au question = new au(5, 5, 0);
            question.a_13("Are you sure you want to delete the record " + 
                    readFilesRecord(openList.b() + 2) + " ?");
            deleteForm.a(new bu());
            deleteForm.a("Center", question);
            deleteForm.f(backCmd);
            deleteForm.f(confirmDeleteCmd);
            deleteForm.a(this);
            deleteForm.z();
        }
        // Deletion shifts every later document down one ID and then lowers the count. With count 4
        // (IDs 2 to 5) and ID 3 deleted, copying starts at 4, so 4 goes to 3 and 5 to 4, and the
        // count becomes 3; ID 5 keeps its old bytes but lies outside the counted range.
        if(cmd == confirmDeleteCmd)
        {
            boolean noerror = true;
            // After the increment i is the ID just past the deleted one, whose slot is overwritten
            // by the first copy. Deleting the last document runs no copies and only lowers the
            // count.
            int i = (openList.b() + 2);
            i++;
            String fileName;
            String content;
            recordCount = (Integer.parseInt(readFilesRecord(1)));
            // Shift all following records one position back
            for (int is = i; is < recordCount + 2; is++) 
            {
                fileName = readFilesRecord(is);
                content = readTextRecord(is);
                try 
                {
                    RecordStore db = RecordStore.openRecordStore("files", true);
                    db.setRecord((is - 1), stringToByteArray(fileName), 0, 
                            stringToByteArray(fileName).length);
                    db.closeRecordStore();
                } 
                catch (RecordStoreException ex)
                {
                    info(notUpdatedMsg); 
                    noerror = false;
                }
                try 
                {
                    RecordStore db = RecordStore.openRecordStore("text", true);
                    db.setRecord((is - 1), stringToByteArray(content), 0, 
                            stringToByteArray(content).length);
                    db.closeRecordStore();
                } 
                catch (RecordStoreException ex)
                {
                    info(notUpdatedMsg); 
                    noerror = false;
                }
            }
            try 
            {
                RecordStore db = RecordStore.openRecordStore("files", true);
                db.setRecord(1, stringToByteArray(Integer.toString(recordCount - 1)), 0, 
                           stringToByteArray(Integer.toString(recordCount - 1)).length);
                db.closeRecordStore();
            } 
            catch (RecordStoreException ex)
            {
                info(notUpdatedMsg); 
                noerror = false;
            } 
            if (noerror == true)
            {
                info("File deleted");
            }
            firstform();
        }
        // Collects the roots into list, which has room for 30, then copies the i found into roots
        // so the picker holds no null entries. An exception while listing keeps whatever roots
        // were read before it.
        if (cmd == exportCmd) 
        {
            String list[] = new String[30];
            Enumeration enumRoot = null;
            String root = null;
            int i = 0;
            try
            {
                enumRoot = FileSystemRegistry.listRoots();
                while(enumRoot.hasMoreElements()) 
                {
                    root = (String)enumRoot.nextElement();
                    list[i] = root;
                    i++;
                }
            }
            catch (Exception ex) 
            {           
            }
            roots = new String [i];
            System.arraycopy(list, 0, roots, 0, i);
            rootsModel = new ItemModel(roots);
            rootsList = new bm(rootsModel);
            bs selectDirectoryForm = new bs("Select a folder to save the file");
            selectDirectoryForm.b(bn.b(0, false, 1000));
            selectDirectoryForm.a(new bu());
            selectDirectoryForm.a("Center", rootsList);
            selectDirectoryForm.f(exportToRootCmd);
            selectDirectoryForm.f(backCmd);
            selectDirectoryForm.a(this);
            selectDirectoryForm.z();
        }
        // Writes every document to vvs_base.txt in the chosen root, creating the file when it is
        // missing. Each document becomes one "name -> content" line, and newlines inside names and
        // contents become spaces so that importDatabase, which splits on '\n', sees exactly one
        // line per document.
        if (cmd == exportToRootCmd) 
        {
            FileConnection fc = null;
            DataOutputStream out = null;
            try 
            { 
                fc = (FileConnection)Connector.open("file:///" +
                    roots[rootsList.b()] + "vvs_base.txt", Connector.READ_WRITE);
                if (!fc.exists())
                {
                    fc.create();
                }   
                out = fc.openDataOutputStream();       
                String filename = "", content = "", str = "";
                recordCount = (Integer.parseInt(readFilesRecord(1)));
                for (int i = 2; i < (recordCount + 2); i++) 
                {         
                    filename = readFilesRecord(i).replace('\n', ' ');
                    content = readTextRecord(i).replace('\n', ' ');
                    str += filename + " -> " + content + "\n";
                 }
                 // Writes everything as a single writeUTF string, so the whole export is limited
                 // to 65535 encoded bytes. confirmImportCmd reads it back with readUTF.
                 out.writeUTF(str);
                 out.close();
                 fc.close();
                 info("The file is saved by name vvs_base.txt");
            }
            catch (Exception ex) 
            {
                info(notUpdatedMsg);
                firstform();
            }
            finally
            {
                // Closes the stream and connection on every path; on success they were already
                // closed above, and an IOException from closing is ignored.
                try
                {
                    if (out != null) out.close();
                    if (fc != null) fc.close();
                }
                catch (IOException ex)
                {
                }
            }
            firstform();
        }
        // Same root listing as exportCmd; this picker leads to importFromRootCmd instead.
        if (cmd == importCmd) 
        {
            String list[] = new String[30];
            Enumeration enumRoot = null;
            String root = null;
            int i = 0;
            try
            {
                enumRoot = FileSystemRegistry.listRoots();
                while(enumRoot.hasMoreElements()) 
                {
                    root = (String)enumRoot.nextElement();
                    list[i] = root;
                    i++;
                }
            }
            catch (Exception ex) 
            {           
            }
            roots = new String [i];
            System.arraycopy(list, 0, roots, 0, i);
            rootsModel = new ItemModel(roots);
            rootsList = new bm(rootsModel);
            bs selectDirectoryForm = new bs("Select a directory with the base");
            selectDirectoryForm.b(bn.b(0, false, 1000));
            selectDirectoryForm.a(new bu());
            selectDirectoryForm.a("Center", rootsList);
            selectDirectoryForm.f(importFromRootCmd);
            selectDirectoryForm.f(backCmd);
            selectDirectoryForm.a(this);
            selectDirectoryForm.z();
        }
        // Only shows the warning; the import starts from confirmImportCmd, which still uses roots
        // and rootsList from the import picker.
        if (cmd == importFromRootCmd) 
        {
            bs confirmForm = new bs("Confirmation of action");
            confirmForm.b(bn.b(0, false, 1000));
            confirmForm.a(new bu());
            confirmForm.a("Center", new au("Attention, import database" + 
            " will delete all records!"));
            confirmForm.f(confirmImportCmd);
            confirmForm.f(backCmd);
            confirmForm.a(this);
            confirmForm.z();
        }
        // Reads the whole file as one readUTF string, matching the single writeUTF of the export,
        // and passes it to importDatabase. A missing file shows "File does not exist" and is then
        // thrown as an IOException, so notUpdatedMsg is shown as well.
        if (cmd == confirmImportCmd) 
        {
            DataInputStream in = null;
            FileConnection fc = null;
            try 
            { 
                String data;
                fc = (FileConnection)Connector.open("file:///" +
                        roots[rootsList.b()] + "vvs_base.txt", Connector.READ);
                if (fc.exists()) 
                {
                    in = fc.openDataInputStream();
                    data = in.readUTF();
                    fc.close();
                    importDatabase(data);
                }
                else
                {
                    info("File does not exist");
                    throw new IOException("File does not exist");
                }
            }
            catch (Exception ex) 
            {
                info(notUpdatedMsg);
            }  
            finally
            {
                try
                {
                    if (in != null) in.close();
                    if (fc != null) fc.close();
                }
                catch (IOException ex)
                {
                }
            }
            firstform();
        }     
    }
}
