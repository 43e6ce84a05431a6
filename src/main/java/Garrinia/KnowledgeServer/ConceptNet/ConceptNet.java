/*
 * Wraps a concept-network engine object (CNN). CNInit starts the engine with a data directory and
 * loads each language listed in that directory's ks40cnLA.dat; after that, the public CN* handlers
 * turn request messages into result messages. Queries go through QueryToConcepts, which walks the
 * engine's word, access-key and concept cursors. Concept IDs are then expanded into related
 * concepts by GetConceptFromRelation, into words by GetConceptLiterals, and into word forms by
 * GetMorphedLiterals; every list handle these helpers walk is released after the walk. The
 * directory saved by CNInit is prefixed to the file names GetInformation opens, so CNInit must
 * succeed before CNInitClient is used, and in the lookup helpers a not-found code gives an empty
 * or null result instead of a CNError.
 */
package Garrinia.KnowledgeServer.ConceptNet;

import Garrinia.JavaWrappers.ConceptNet.ConceptNetNative;
import Garrinia.JavaWrappers.Files.FilesNative;
import Garrinia.KnowledgeServer.Msg.CNAutoResult;
import Garrinia.KnowledgeServer.Msg.CNAutoResultItem;
import Garrinia.KnowledgeServer.Msg.CNConceptResult;
import Garrinia.KnowledgeServer.Msg.CNConceptResultItem;
import Garrinia.KnowledgeServer.Msg.CNDoMorph;
import Garrinia.KnowledgeServer.Msg.CNDoMorphResult;
import Garrinia.KnowledgeServer.Msg.CNDoMorphResultItem;
import Garrinia.KnowledgeServer.Msg.CNGetAuto;
import Garrinia.KnowledgeServer.Msg.CNGetConcepts;
import Garrinia.KnowledgeServer.Msg.CNGetWords;
import Garrinia.KnowledgeServer.Msg.CNInitClient;
import Garrinia.KnowledgeServer.Msg.CNInitClientResult;
import Garrinia.KnowledgeServer.Msg.CNLanguage;
import Garrinia.KnowledgeServer.Msg.CNRelation;
import Garrinia.KnowledgeServer.Msg.CNWord;
import Garrinia.KnowledgeServer.Msg.CNWordResult;
import Garrinia.KnowledgeServer.Msg.CNWordResultItem;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class ConceptNet
{
    /**
     * Debug printing is on by default; every diagnostic print in this class, including the
     * language-load trace in CNInit, goes to standard output only while this is true.
     */
    boolean bDebug = true;
    /**
     * Shared static instance, read for the slot count NROF_RELATIONS and for MappingRelationTable,
     * which turns a client relation ID into the engine's relation value.
     */
    final static private ConceptNetFinals CNF = new ConceptNetFinals();
    private ConceptNetNative CNN = new ConceptNetNative();
    /**
     * Data directory set by CNInit and joined to file names by plain concatenation, so it needs
     * its trailing separator: "data/" gives "data/ks40cnen.dat", while "data" would give
     * "dataks40cnen.dat". It stays empty until CNInit runs.
     */
    private String  path = new String("");

    public ConceptNet()
    {

    }

    /*
    **  CNInit
    **
    **
    */
    public void CNInit(String path) throws CNError
    {
        // A negative result from the engine's Init means failure and leads to the CNE_INIT error;
        // only a result of zero or more goes on to read the language list.
        if (CNN.Init(path) >= 0)
        {
            int index = 0;
            String sFile;
            // The directory is stored as soon as Init succeeds, so it stays set even if reading
            // the language list fails later.
            this.path = path;

            FilesNative fn = new FilesNative ();
            try
            {
                this.path = path;
                sFile = path + "ks40cnLA.dat";
                if (fn.open(sFile) == false)
                    throw new IOException("cannot open ks40cnLA.dat");

                if (bDebug)
                    System.out.println("ok");

                sFile = null;
                String s;
                char[] b = new char[80];    //  must be large enough to hold two languages codes
                int nRead;
                // readAnsiLine fills b and returns the line length; the loop stops on the first
                // result of zero or less, and endOfFile below tells whether that stop was the true
                // end of the file or a read failure.
                while ((nRead=fn.readAnsiLine(b, b.length)) > 0)
                {
                    // A length as large as the buffer means the line did not fit: the buffer grows
                    // to nRead+1 and that line is dropped, while later lines are read into the
                    // larger buffer.
                    if (nRead >= b.length)
                    {
                        b = new char[nRead+1];
                        continue;
                    }
                    s = new String(b,0,nRead);
                    if (s.startsWith("//",0))
                        continue;   // comment line

                    // Each remaining line is taken whole as one language code and packed by
                    // StringToLanguageCode before it is handed to LoadLanguage.
                    int nLang = StringToLanguageCode(s);
                    String str = "LoadLanguage(" + nLang + ");";
                    if (bDebug)
                        System.out.println(str);

                    long error;
                    // Any negative LoadLanguage result stops the list at that language and is
                    // thrown with its own code and text.
                    if ((error = CNN.LoadLanguage(nLang)) < 0)
                        throw new CNError(error, CNError.getString(error));

                    index++;
                }
                if (fn.endOfFile() == false)
                    throw new IOException ("read error");

                fn.release();
            }
            catch (IOException error)
            {
                // Open and read failures are both reported as one CNE_LOAD_LANGUAGE_FILE_IO error
                // naming the language list file; the file handle is released on this path as on
                // the normal one.
                fn.release();
                throw new CNError(CNError.CNE_LOAD_LANGUAGE_FILE_IO,
                        "Error opening language file " + path + "ks40cnLA.dat");
            }
        }
        else
            throw new CNError(CNError.CNE_INIT, "Error in Initializing the conceptnet engine");
    }

    /*
    **  CNUninit
    **
    **
    */
    public int CNUninit()
    {
        return CNN.Uninit();
    }

    /*
    **  IsLanguageLoaded
    **
    **
    */
    public boolean IsLanguageLoaded(int nLang)
    {
        return CNN.IsLanguageLoaded(nLang);
    }

    /*
    **  GetInformation
    **
    **
    */
    ConceptNetInfo GetInformation(int nLang) throws CNError
    {
        // Parses the per-language info file into a ConceptNetInfo holding languages, parts of
        // speech and relations, each in file order; nLang chooses the file and marks which listed
        // language is the current one.
        String s;
        FilesNative fn = null;

        CNRelation mr = null;
        Object ListWords = null;
        Object LW1 = null;

        String sFile;
        boolean State;
        ConceptNetInfo cni = new ConceptNetInfo();
        sFile = null;

        try
        {
            //  assign to the sFile the file to load
            sFile = null;
            // Only the three language IDs in the switch have a file; any other ID throws
            // CNE_NO_VALID_LANGUAGE before anything is opened.
            switch (nLang)
            {
                case ConceptNetFinals.ID_GERMAN:
                    sFile = path + "ks40cnde.dat";
                    break;
                case ConceptNetFinals.ID_ENGLISH:
                    sFile = path + "ks40cnen.dat";
                    break;
                case ConceptNetFinals.ID_FRENCH:
                    sFile = path + "ks40cnfr.dat";
                    break;
                default:
                    throw new CNError(CNError.CNE_NO_VALID_LANGUAGE, "Error language ID not valid " + nLang);
            }
    
            fn = new FilesNative();
            if (fn == null)
                return null;
            if (fn.open(sFile) == false)
                throw new IOException("cannot open ks40cnLA.dat");
    
            // nWhere holds the current section (5 languages, 6 parts of speech, 7 relations, and 0
            // before any header, where data lines are ignored); nCount is the line position inside
            // the current relation block and nIdx is the next relation ID.
            int nWhere = 0;
            int nCount = 0;
            int nIdx = 0;
    
            char[] b = new char[80];

            int nRead;
            while ((nRead=fn.readAnsiLine(b, b.length)) > 0)
            {
                if (nRead >= b.length)
                {
                    b = new char[nRead+1];  // line is too long so we do not process it but just read it
                    continue;
                }
                s = new String(b,0,nRead);
                s.trim();

                // is it a comment
                if (s.startsWith("//",0))
                    continue;
    
                // next
                if (s.compareTo("") == 0)
                {
                    // A blank line ends the current relation block, so a block with fewer than
                    // five lines does not shift its leftover lines into the next relation's
                    // fields.
                    nCount = 0;
                    continue;
                }
    
                //
                // check for a section header
                //
                if (s.compareTo("[Languages]") == 0)
                {
                    // Header lines only switch nWhere and are not stored in any vector.
                    nWhere = 5;
                    continue;
                }
                if (s.compareTo("[Part of speech]") == 0)
                {
                    nWhere = 6;
                    continue;
                }
                if (s.compareTo("[Relations]") == 0)
                {
                    nWhere = 7;
                    continue;
                }
    
                //  what to put in cni depends on the section being read
                if (nWhere == 5)
                {
                    String sLang;

                    CNLanguage ci = new CNLanguage();
                    // A line such as "EN=English" gives languageID StringToLanguageCode("EN") and
                    // the name "English", with state true only when that code equals nLang.
                    int idx = s.indexOf('=');
                    if (idx > 0)
                    {
                        // has a language code - then this may be the default
                        sLang = new String(s.substring(0,idx));
                        int code = StringToLanguageCode(sLang);
                        State = (code == nLang);
                        sLang = new String(s.substring(idx+1));
                        ci.state = State;
                        ci.lang = sLang;
                        ci.languageID = code;
                    }
                    else
                    {
                        // no language code - assume not the default
                        sLang = new String(s);
                        // Without '=', or with '=' as the first character (idx must be above 0),
                        // the whole line becomes the name and the ID is 0.
                        ci.state = false;
                        ci.lang = sLang;
                        ci.languageID = 0;
                    }
                    cni.LanguageVector.addElement(ci);
                }
                else if (nWhere == 6)
                {
                    // Each line of this section is stored as one part-of-speech name, kept in file
                    // order.
                    cni.PartOfSpeechVector.addElement(new String(s));
                }
                else if (nWhere == 7)
                {
                    // for each line (repeat 5 times)
                    switch (nCount)
                    {
                        case 0:
                            // Relations come in blocks of five lines: a line that opens the block
                            // (its text is not stored), then the relation string, the help text,
                            // the example, and a state line that counts as true only when it
                            // starts with '1'. IDs count up from 0 in file order across all
                            // blocks.
                            mr = new CNRelation();
                            cni.RelationVector.addElement(mr);
                            mr.relID = nIdx++;
                            nCount++;
                            break;
                        case 1:
                            mr.relString = s;
                            nCount++;
                            break;
                        case 2:
                            mr.help = s;
                            nCount++;
                            break;
                        case 3:
                            mr.example = s;
                            nCount++;
                            break;
                        case 4:
                            // After the state line nCount returns to 0, so the next non-blank line
                            // opens a new relation even without a blank line between blocks.
                            mr.state = (s.charAt(0) == '1');
                            nCount = 0;     // next relation
                            break;
                        default:
                            nCount = 0;
                            break;
                    }
                }
            }
            if (fn.endOfFile() == false)
                throw new IOException ("read error");
    
            fn.release();
        }
        catch(IOException error)
        {
            // The message uses sFile, so it names the data file that was actually tried; the
            // handle is released before the CNError is thrown.
            fn.release();
            throw new CNError(CNError.CNE_LOAD_LANGUAGE_FILE_IO, "Error opening the language file " + sFile);
        }
        return cni;
    }

    /*
    **  QueryToConcepts
    **
    **
    */
    Vector QueryToConcepts(int nLang, String sQuery, int nFlags)
        throws CNError
    {
        // Runs one engine query and flattens the answer into CNConceptResultItem objects, one per
        // concept under each access key of each matched word, in engine order. nFlags holds the
        // GetFlags bits plus 8, which keeps only the ID and query word, and 0x10, which drops
        // concepts that weigh under 100.
        long hError, hItem, ItemHead, hAccessKeys, hAccessKey, hAccessKeyConcept;
        long  HeadResponse;
        long  hResponse = 0;

        Vector ListResult = new Vector();

        hError = 0;
        hItem = 0;
        ItemHead = 0;
        hAccessKeys = 0;
        hAccessKey = 0;
        hAccessKeyConcept = 0;
        HeadResponse = 0;

        Object ListWord = null;
        int nCount = 0;
        // Fixed first-try buffers; a longer string is fetched again below into a buffer sized from
        // its reported length.
        char[] lpszDefinition = new char[500];
        char[] lpszAccessKey = new char[100];

        // Query return a response (actually, this is an hearder of response)
        if( (HeadResponse =CNN.Query(nLang, sQuery, nFlags)) >= 0 )
        {
            hResponse = HeadResponse; // using this, take a look for the result of the query
            // The inner First/Next calls take only hResponse, never hItem or hAccessKeys. The word
            // loop runs while handles are zero or more; the inner loops run only while handles are
            // above zero.
            for (hItem = CNN.GetFirstWord(hResponse); hItem >= 0; hItem = CNN.GetNextWord(hResponse))
            {
                // For each word (start position and length)
                // find the access key in this word
                for (hAccessKeys = CNN.GetFirstAccessKey(hResponse); hAccessKeys > 0; hAccessKeys = CNN.GetNextAccessKey(hResponse))
                {
                    // the access key is composed of a start position, a length and a pos tag
                    // for each concept in this access key, display all conepts with the word
                    for (hAccessKeyConcept = CNN.GetFirstAccessKeyConcept(hResponse);
                        hAccessKeyConcept > 0;
                        hAccessKeyConcept = CNN.GetNextAccessKeyConcept(hResponse))
                    {
                        // For each concept in the access key
                        // Return an array of hAccessKeyConcept
                        CNConceptResultItem cni = new CNConceptResultItem();

                        // Save in Concept the hAccessKeyConcept
                        cni.ID = hAccessKeyConcept;
                        // hItem also serves as a character offset into sQuery: QueryOffsetToString
                        // cuts out the word that starts there, and it is stored even when flag 8
                        // skips the details.
                        int nLen = 0; // Length of the string definition

                        // get the word details unless flag 8 (no word information) is set
                        cni.queryWord = QueryOffsetToString(sQuery,(int) hItem);
                        // With flag 8 the item keeps only ID and queryWord and also escapes the
                        // 0x10 weight filter, which is tested only inside this block.
                        if ((nFlags & 8) != 8 )
                        {
                            // Get the weight
                            cni.weight = CNN.GetConceptWeight(hResponse, hItem, hAccessKeyConcept);
                            // A negative weight is only logged and the item is still kept, unless
                            // flag 0x10 drops it as a weight under 100.
                            if( cni.weight < 0 )
                            {
                                String str = "Error Getting the Weight " + cni.weight;
                                if (bDebug)
                                    System.out.println(str);
                            }
                            // continue skips both nCount and addElement, so a filtered concept
                            // never reaches the result.
                            if (((nFlags & 0x10) == 16) && (cni.weight < 100))
                                continue;   // Not enough information

                            // Get the accessKey
                            cni.accessKey = null;
                            // The 100-char buffer is tried first; a reported length of 100 or more
                            // means the string did not fit, so it is fetched again into nLen+10
                            // chars (140 for a length of 130). Zero, a negative length or a second
                            // overflow leaves accessKey null.
                            nLen = CNN.GetLiteralString(hAccessKeys, lpszAccessKey, 100);
                            if( (nLen > 0) && (nLen < 100) )
                                cni.accessKey = new String (lpszAccessKey, 0, nLen);
                            else if( nLen >= 100 )
                            {
                                char[] lpsz = new char[nLen + 10];
                                nLen = CNN.GetLiteralString(hAccessKeys, lpsz, lpsz.length);
                                if( (nLen > 0) && (nLen < lpsz.length) )
                                    cni.accessKey = new String (lpsz, 0, nLen);
                            }
                            // Get the Gloss
                            cni.def = null;
                            // The gloss follows the same retry pattern with a 500-char first
                            // buffer, and def stays null when no usable length comes back.
                            nLen = CNN.GetConceptGloss(hAccessKeyConcept, lpszDefinition, 500);
                            if( (nLen > 0) && (nLen < 500) )
                                cni.def = new String (lpszDefinition,0,nLen);
                            else if( nLen >= 500 )
                            {
                                char[] lpsz = new char[nLen + 10];
                                nLen = CNN.GetConceptGloss( hAccessKeyConcept, lpsz, lpsz.length);
                                if( (nLen > 0) && (nLen < lpsz.length) )
                                    cni.def = new String (lpsz,0,nLen);
                            }

                            // Get Concept Part Of Speech
                            if( (cni.POS = CNN.GetConceptPartOfSpeech(hAccessKeyConcept)) < 0 )
                            {
                                // A negative part of speech is logged and left negative in POS; a
                                // valid one is replaced by ConvertPOS's ordinal.
                                String str = "Error Getting the part of speech " + cni.POS;
                                if (bDebug)
                                    System.out.println(str);
                            }
                            else
                                cni.POS = ConvertPOS(cni.POS);

                            // GetConceptRelations Give al the Bitstring of the concept
                            // ex BS = 0x07 means relation 1 2 and 3 are valid.
                            long BS = ConceptNetFinals.REL_ALL;
                            long RelationBitSet;
                            // On an engine error the set is taken as 0, so only slot 0 ends up
                            // set.
                            if( (RelationBitSet = CNN.GetConceptRelations(hAccessKeyConcept, BS)) < 0 )
                            {
                                RelationBitSet = 0;
                                String str = "Error Getting the RelationBitSet " + RelationBitSet;
                                if (bDebug)
                                    System.out.println(str);
                            }
                            // Build the Bitstring of integer
                            cni.relationBitSet = new int[CNF.NROF_RELATIONS];
                            int Cnt = 0;
                            cni.relationBitSet[Cnt++] = 1; // This relation is always used
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 0x40L) == 0x40L) ? 1 : 0);
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 0x10L) == 0x10L) ? 1 : 0);
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 0x20000000000L) == 0x20000000000L) ? 1 : 0);
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 4L) == 4L) ? 1 : 0);
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 0x20L) == 0x20L) ? 1 : 0);
                            cni.relationBitSet[Cnt++] = (((RelationBitSet & 8L) == 8L) ? 1 : 0);
                            cni.relationBitSet[Cnt]   = (((RelationBitSet & 0x80000000000L) == 0x80000000000L) ? 1 : 0);
                            cni.countRelationBitSet = CNF.NROF_RELATIONS;
                        } // end of word information
                        nCount++;
                        ListResult.addElement(cni);
                    } // enddo for
                }
            }
            // Release the hResponse
            CNN.Release(ConceptNetFinals.TYPE_QUERY_LIST, hResponse);
        }
        else if( HeadResponse != CNError.CNNE_NOT_FOUND )   // -4 means no result, not an error: the list stays empty
            throw new CNError((int)HeadResponse, "Concept net error");
        // The list is returned even when empty; this method never returns null.
        return ListResult;
    }

    /*
    **  GetConceptLiterals
    **
    **
    */
    Vector GetConceptLiterals(Vector ListWord, long hConcept, int nLang, int nRelID)
        throws CNError
    {
        // Appends to ListWord one CNWord for each literal of hConcept in language nLang, each
        // tagged with nRelID, and returns the same vector. It returns null when the engine reports
        // not found and throws on any other negative code.
        long hError, hLiteralsNew, hLiteral;

        CNWord cw;
        hError = 0;
        hLiteralsNew = 0;
        hLiteral = 0;

        // Get the literals of the concept
        // nRelID is the Relation Number (0 for synonyms)
        if ((hLiteralsNew = CNN.GetLiterals(hConcept, nLang)) >= 0)
        {
            // Literal strings use the same 100-char first try and nLen+10 retry as
            // QueryToConcepts.
            char [] lpsz = new char[100];
            // Get the hWord from the hLiteralsNew
            for( hLiteral = CNN.GetFirstLiteral(hLiteralsNew); hLiteral > 0;hLiteral = CNN.GetNextLiteral(hLiteralsNew))
            {
                cw = new CNWord();
                cw.id = hLiteral;
                cw.relID = nRelID;
                // Use the hWord to get the string
                cw.word = null;
                int nLen = CNN.GetLiteralString( hLiteral, lpsz, 100);
                if( (nLen > 0) && (nLen < 100) )
                {
                    // Add the source word to the ListWord
                    cw.word = new String(lpsz,0,nLen);
                }
                else if( nLen >= 100 )
                {
                    char[] lpszNew = new char[nLen + 10];
                    int len10 = CNN.GetLiteralString( hLiteral, lpszNew, lpszNew.length);
                    if( (len10 > 0) && (len10 < lpszNew.length) )
                    {
                        // Add the source word to the ListWord
                        cw.word = new String(lpszNew,0, len10);
                    }
                }
                // A literal whose text could not be read is left out, so no CNWord with a null
                // word is added.
                if (cw.word != null)
                    ListWord.addElement(cw);
            }
            // hLiteralsNew is not needed any more
            CNN.Release(ConceptNetFinals.TYPE_LITERAL_LIST, hLiteralsNew);
            return ListWord;
        }
        if (hLiteralsNew != CNError.CNNE_NOT_FOUND)
            throw new CNError(hLiteralsNew, CNError.getString(hLiteralsNew));
        return null;
    }

    /*
    **  GetMorphedLiterals
    **
    **
    */
    Vector GetMorphedLiterals(Vector ListWords, int nLang, long hID, String lpszWord, int nPartOfSpeech)
        throws CNError
    {
        // Appends the engine's morphed forms of lpszWord, given hID and nPartOfSpeech, to
        // ListWords as plain Strings and returns that vector, or null when the engine reports not
        // found.
        long hError;
        hError = 0;
        int nPOS = 0;
        if( (hError = CNN.GetMorphedWords(nLang, hID, lpszWord,
                                nPartOfSpeech))>=0)
        {
            // hError is a hResponse
            int len = 0;
            // The loop runs only while the returned length lies from 0 to 99, so a negative result
            // or a length of 100 or more ends the list at that point.
            char[] lpsz = new char[100];
            long hMorphedWords;
            hMorphedWords = hError;
            int nMorphedWordsIdx = 0;
            String sWord;

            // Get the MorphedString and put them in the vector

            // the set of morphed words is exactly what we need if the hint is correct
            for (len = CNN.GetFirstMorphedString(hMorphedWords, lpsz, 100); (len < 100) & (len >= 0);
                 len = CNN.GetNextMorphedString(hMorphedWords, lpsz, 100),nMorphedWordsIdx++)
            {
                // add this word to the vector
                sWord = new String(lpsz,0, len);
                ListWords.addElement(sWord);
            }
            // Release the MorphedWords response
            CNN.Release(ConceptNetFinals.TYPE_MORPH_LIST, hMorphedWords);
            return ListWords;
        }
        if (hError != CNError.CNNE_NOT_FOUND )
            throw new CNError(hError, CNError.getString(hError));
        return null;
    }

    /*
    **  GetConceptFromRelation
    **
    **
    */
    Vector GetConceptFromRelation(Vector ListResult, long ItemHead, int nRelID)
        throws CNError
    {
        // Appends to ListResult a CNConceptResultItem for each concept linked to ItemHead by
        // relation nRelID and returns the same vector. These items have no query word, weight or
        // access key; they get the gloss, part of speech and relation slots as in QueryToConcepts.
        long hError;
        long hConcepts;
        long hConcept;

        hError = 0xffffffff;

        // nRelID indexes MappingRelationTable directly, so an out-of-range relation ID throws
        // ArrayIndexOutOfBoundsException before the engine is called.
        if((hError = CNN.GetRelation2Concepts(ItemHead, CNF.MappingRelationTable[nRelID])) >= 0)
        {
            // hError is a hResponse
            Object ListWord = null;
            // Collect the related concepts in the vector
            int nMorphedWordsIdx = 0;
            hConcepts = hError;
            char [] lpsz = new char [500];

            // Concept is a class that is store one concept with the data ID, weight etc. NULL definition, ...
            for( hConcept = CNN.GetFirstRelationConcept(hConcepts); hConcept > 0;hConcept = CNN.GetNextRelationConcept(hConcepts))
            {
                CNConceptResultItem cni = new CNConceptResultItem();
                // Store the Concept ID into Concept.ID
                cni.ID = hConcept;
                cni.queryWord = null;
                cni.weight = 0;
                cni.accessKey = null;

                // Get the Gloss
                int nLen;
                // The gloss is stored only when the reported length is under 500; otherwise def
                // keeps the item's initial value.
                if( (nLen = CNN.GetConceptGloss(hConcept, lpsz, 500)) < 500 )
                    // Store the Gloss string into the definition
                    cni.def = new String(lpsz,0,nLen);

                // Get Concept Part Of Speech
                if( (cni.POS = CNN.GetConceptPartOfSpeech(hConcept)) < 0 )
                {
                    String str = "Error Getting the part of speech " + cni.POS;
                    if (bDebug)
                        System.out.println(str);
                }
                else
                    cni.POS = ConvertPOS(cni.POS);

                // GetConceptRelations Give al the Bitstring of the concept
                // ex BS = 0x07 means relation 1 2 and 3 are valid.
                long BS = ConceptNetFinals.REL_ALL;
                long RelationBitSet;
                if( (RelationBitSet = CNN.GetConceptRelations(hConcept, BS)) < 0 )
                {
                    String str = "Error Getting the RelationBitSet " + RelationBitSet;
                    if (bDebug)
                        System.out.println(str);
                }

                // Build the Bitstring of integer
                cni.relationBitSet = new int[CNF.NROF_RELATIONS];
                int n = 0;
                cni.relationBitSet[n++] = 1; // This relation is always used
                cni.relationBitSet[n++] = (((RelationBitSet & 0x40L) == 0x40L) ? 1 : 0);
                cni.relationBitSet[n++] = (((RelationBitSet & 0x10L) == 0x10L) ? 1 : 0);
                cni.relationBitSet[n++] = (((RelationBitSet & 0x20000000000L) == 0x20000000000L) ? 1 : 0);
                cni.relationBitSet[n++] = (((RelationBitSet & 4L) == 4L) ? 1 : 0);
                cni.relationBitSet[n++] = (((RelationBitSet & 0x20L) == 0x20L) ? 1 : 0);
                cni.relationBitSet[n++] = (((RelationBitSet & 8L) == 8L) ? 1 : 0);
                cni.relationBitSet[n] = (((RelationBitSet & 0x80000000000L) == 0x80000000000L) ? 1 : 0);
                cni.countRelationBitSet = CNF.NROF_RELATIONS;

                // Store the cni in the list
                ListResult.addElement(cni);
            }
            // Release the hResponse hConcepts
            CNN.Release(ConceptNetFinals.TYPE_CONCEPT_LIST, hConcepts);
        }
        else if (hError != CNError.CNNE_NOT_FOUND)   // -4 means no related concept: the list stays as it is
            throw new CNError(hError, CNError.getString(hError));
        // When the engine reports not found, the vector comes back unchanged.
        return ListResult;
    }

    ///////////////////////////////////////////////
    //
    //  Functions implementing the Interface
    //

    /*
    **  CNInitClient
    **
    **
    */
    public CNInitClientResult CNInitClient(CNInitClient msgi) throws CNError
    {
        try
        {
            // The three vectors from GetInformation are copied into arrays whose count fields
            // equal their lengths; errors such as an unknown language ID pass through as CNError.
            CNInitClientResult msgir = new CNInitClientResult();
            ConceptNetInfo cni = GetInformation(msgi.languageID);
            
            msgir.relCount = cni.RelationVector.size();
            msgir.relations = new CNRelation[msgir.relCount];
            cni.RelationVector.copyInto(msgir.relations);
            
            msgir.langCount = cni.LanguageVector.size();
            msgir.languages = new CNLanguage[msgir.langCount];
            cni.LanguageVector.copyInto(msgir.languages);
    
            msgir.posCount = cni.PartOfSpeechVector.size();
            msgir.partOfSpeech = new String[msgir.posCount];
            cni.PartOfSpeechVector.copyInto(msgir.partOfSpeech);
            return msgir;
        }
        catch( CNError cne)
        {
            throw cne;
        }
    }

    /*
    **  CNGetConcepts
    **
    **
    */
    public CNConceptResult CNGetConcepts(CNGetConcepts msg)
		throws CNError
    {
        Vector v = null;
        CNConceptResult msgr = null;
        // Only the morph, case and ranking bits are set, so flags 8 and 0x10 never apply here and
        // every item goes through the detail lookups.
        int flags = GetFlags(msg.morph, msg.caseSense, msg.ranking);
        
        try {
            // QueryToConcepts never returns null, so a result message is always built.
            if ((v = QueryToConcepts(msg.language, msg.queryString, flags)) != null)
            {
                msgr = new CNConceptResult();
                msgr.conceptList = null;
            
                // An empty result (no match) still returns a message, with conceptList null.
                if (v.size() > 0)
                {
                    msgr.countConceptList = v.size();
                    msgr.conceptList = new CNConceptResultItem[msgr.countConceptList];
                    v.copyInto(msgr.conceptList);
                }
            }
            return msgr;
        }
        catch( CNError cne)
        {
            throw cne;
        }
    }

    /*
    **  CNGetWords
    **
    **
    */
    public CNWordResult CNGetWords(CNGetWords msg) throws CNError
    {
    	try
    	{
            CNWordResult msgr;
            msgr = new CNWordResult();
            // The array is sized for every concept and language pair, but idx advances only for
            // nonzero languages when relID is given; countWordList is set to the items filled.
            msgr.countWordList = msg.languages.length * msg.conceptID.length;
            msgr.wordList = new CNWordResultItem[msgr.countWordList];
    
            Vector v = new Vector();
            int idx = 0;
            // For each concept, each nonzero language gets one item with the words of every
            // requested relation: for relation 0 the concept's own literals come first, then the
            // literals of each related concept, all gathered in v and tagged with their relation
            // ID.
            for (int i = 0; i < msg.conceptID.length; i++)
            {
                for (int j = 0; j < msg.languages.length; j++)
                {
                    // Language 0 is skipped and produces no item.
                    if (msg.languages[j] != 0)
                    {
                        msgr.wordList[idx] = new CNWordResultItem();
                        msgr.wordList[idx].language = msg.languages[j];
                        msgr.wordList[idx].conceptID = msg.conceptID[i];
    
                        v.removeAllElements();
                        // Without relID the item made above gets no words and idx does not
                        // advance, so the next item overwrites it or it lies past countWordList.
                        if (msg.relID != null)
                        {
                            for (int k = 0; k < msg.relID.length; k++)
                            {
                                Vector vConcept = new Vector();
                                // the synonyms are given the relation 0 so put the word in the list of words
                                if (msg.relID[k] == 0)
                                    GetConceptLiterals(v, msg.conceptID[i], msg.languages[j], 0);
                                
                                // Relation 0 is also looked up through MappingRelationTable[0], so
                                // any concepts the engine links under it are added after the
                                // synonyms. msg.conceptID[i] serves as the ItemHead here and as
                                // hConcept in GetConceptLiterals.
                                GetConceptFromRelation(vConcept, msg.conceptID[i], msg.relID[k]);
                                
                                Enumeration e = vConcept.elements();
                                while (e.hasMoreElements())
                                {
                                    CNConceptResultItem cni = (CNConceptResultItem)e.nextElement();
                                    GetConceptLiterals(v, cni.ID, msg.languages[j], msg.relID[k]);
                                }
                            }
                            // v was emptied before the relation loop, so this item holds only this
                            // concept and language's words, copied into a new array before v is
                            // reused.
                            msgr.wordList[idx].countWords = v.size();
                            msgr.wordList[idx].words = new CNWord[msgr.wordList[idx].countWords];
                            v.copyInto(msgr.wordList[idx].words);
                            idx++;
                        }
                    }
                }
            }
            msgr.countWordList = idx;
            return msgr;
    	}
    	catch( CNError cne)
    	{
    		throw cne;
    	}
    }

    /*
    **  CNGetMorphWords
    **
    **
    */
    public CNDoMorphResult CNGetMorphWords(CNDoMorph msg) throws CNError
    {
        try
        {
            CNDoMorphResult msgr = new CNDoMorphResult();
            // One result item per request entry, in the same order; each entry is morphed on its
            // own with a new vector.
            msgr.countMorphList = msg.list.length;
            msgr.morphList = new CNDoMorphResultItem[msgr.countMorphList];
    
            for (int i = 0; i < msgr.countMorphList; i++)
            {
                Vector v = new Vector();
                
                msgr.morphList[i] = new CNDoMorphResultItem();
                msgr.morphList[i].queryWord = new String(msg.list[i].word);
                GetMorphedLiterals(v, msg.list[i].language, msg.list[i].ID, msg.list[i].word, msg.list[i].partOfSpeech);
                // When nothing is found, GetMorphedLiterals leaves v empty, so countMorphWord and
                // morphWord keep the item's initial values.
                if (v.size() > 0)
                {
                    msgr.morphList[i].countMorphWord = v.size();
                    msgr.morphList[i].morphWord = new String[msgr.morphList[i].countMorphWord];
                    v.copyInto(msgr.morphList[i].morphWord);
                }
            }
            return msgr;
        }
        catch( CNError cne)
        {
            throw cne;
        }
    }

    /*
    **  CNGetAuto
    **
    **
    */
    public CNAutoResult CNGetAuto(CNGetAuto msg) throws CNError
    {
        try
        {
            // 0x10: keep only the best weighted concepts
            int flags = GetFlags(
                    msg.morph,
                    msg.caseSense,
                    true) | 0x10;
            CNAutoResult msgr = new CNAutoResult();
            Vector v = null;
            // Builds one result item per concept returned by the query, each gathering, for every
            // output language and relation ID, the same synonym and related-concept words as
            // CNGetWords.
            if ((v = QueryToConcepts(msg.language, msg.queryString, flags)) != null)
            {
                // vResult is cleared for each query result, whose words are copied out before the next.
                Vector vResult = new Vector();
                msgr.countWordList = v.size();
                msgr.wordList = new CNAutoResultItem[msgr.countWordList];
    
                int idx = 0;
                Enumeration e = v.elements();
                while (e.hasMoreElements())
                {
                    CNConceptResultItem cni = (CNConceptResultItem)e.nextElement();
                    msgr.wordList[idx] = new CNAutoResultItem();
                    msgr.wordList[idx].queryWord = cni.queryWord;
                    vResult.removeAllElements();
                    for (int i = 0; i < msg.languageOutput.length; i++)
                    {
                        // With relId null no words are gathered, and each item gets an empty words
                        // array.
                        if (msg.relId != null)
                        {
                            for (int j = 0; j < msg.relId.length; j++)
                            {
                                Vector vConcept = new Vector();
                                // the synonyms are given the relation 0 so put the word in the list of words
                                if (msg.relId[j] == 0)
                                    GetConceptLiterals(vResult, cni.ID, msg.languageOutput[i], 0);
                                GetConceptFromRelation(vConcept, cni.ID, msg.relId[j]);
    
                                Enumeration e1 = vConcept.elements();
                                while (e1.hasMoreElements())
                                {
                                    CNConceptResultItem cni1 = (CNConceptResultItem)e1.nextElement();
                                    GetConceptLiterals(vResult, cni1.ID, msg.languageOutput[i], msg.relId[j]);
                                }
                            }
                        }
                    }
                    msgr.wordList[idx].words = new CNWord[vResult.size()];
                    vResult.copyInto(msgr.wordList[idx].words);
                    idx++;
                }
            }
            return msgr;
        }
        catch( CNError cne)
        {
            throw cne;
        }
    }

    //
    //
    //  Utility functions
    //
    //

    /*
    **  StringToLanguageCode
    **
    **
    */
    public static int StringToLanguageCode(String lang)
    {
        // Packs the upper-cased first two characters, plus the third and fourth only when the
        // string has exactly four, into one int with the first character in the low byte: "en"
        // gives 0x45 | 0x4E<<8 = 0x4E45. Any other length uses two characters, and fewer than two
        // throws StringIndexOutOfBoundsException.
        String source;
        char n1, n2, n3, n4;
        source = lang.toUpperCase();
        n1 = source.charAt(0);
        n2 = source.charAt(1);
        if (source.length() == 4)
        {
            n3 = source.charAt(2);
            n4 = source.charAt(3);
        }
        else
        {
            n3 = 0;
            n4 = 0;
        }
        return (n1 | (n2 << 8) | (n3 << 16) | (n4 << 24));
    }

    /*
    **  BOOL
    **
    **
    */
    static int BOOL(boolean x)
    {
        return x ? 1 : 0;
    }


    /*
    **  GetFlags
    **
    **
    */
    private static int GetFlags(boolean morph, boolean caseSense, boolean ranking)
    {
        // Bit 1 is morph, 2 case sensitivity and 4 ranking, so morph with ranking gives 5;
        // CNGetAuto adds 0x10 on top.
        int flags = 0;
        if (morph)
            flags |= 1;
        if (caseSense)
            flags |= 2;
        if (ranking)
            flags |= 4;
        return flags;
    }

    /*
    **  setDebug
    **
    **
    */
    public void setDebug(boolean debug)
    {
        // Turns every diagnostic print in this class on or off at run time.
        bDebug = debug;
    }

    /*
    **  TRACE
    **
    **
    */
    private void TRACE(String s)
    {
        if (bDebug)
            System.out.println(s);
    }

    /*
    **  ConvertPOS
    **
    **
    */
    int ConvertPOS(int pos)
    {
        // Maps the engine's one-bit part-of-speech values 1, 2, 4, 8 and 16 to ordinals 1 to 5;
        // any other value, including a combined one such as 6, becomes 0.
        if( pos == 1 )
            return 1;
        else if( pos == 2 )
            return 2;
        else if( pos == 4 )
            return 3;
        else if( pos == 8 )
            return 4;
        else if( pos == 16 )
            return 5;
        else
            return 0;
    }

    String QueryOffsetToString( String sQuery, int offset)
    {
        // Returns the text from offset up to a delimiter, trying space first, then ')', '(', '&'
        // and '|', so a later delimiter is used only when no earlier one occurs after offset. For
        // "red car", offset 4 gives "car" and offset 0 gives "red"; for "a(b c", offset 0 finds
        // the space at 3 and gives "a(b". An offset past the end throws
        // StringIndexOutOfBoundsException.
        int i;
        if ((i = sQuery.indexOf(' ', offset)) == -1
        && (i = sQuery.indexOf(')', offset)) == -1
        && (i = sQuery.indexOf('(', offset)) == -1
        && (i = sQuery.indexOf('&', offset)) == -1
        && (i = sQuery.indexOf('|', offset)) == -1)
            return new String(sQuery.substring(offset));
        return new String(sQuery.substring(offset,i));
    }
}  // Class end
