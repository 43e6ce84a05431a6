/*
 * Reply with three counted sections, in order: relations, languages and part-of-speech names.
 * Relation and language entries serialize themselves through CNRelation and CNLanguage, while
 * part-of-speech entries are plain strings. The reader rejects negative counts and rebuilds each
 * array so its length equals its count.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNInitClientResult message containing the available relations,
 * languages and parts of speech.
 */
public class CNInitClientResult extends Msg
{
    /**
     * Each count travels ahead of its section, and the writer loops on the count rather than on
     * the array length, so counts must not exceed the array sizes.
     */
    public int relCount;
    public CNRelation [] relations;
    public int langCount;
    public CNLanguage [] languages;
    public int posCount;
    public String [] partOfSpeech;

  public void writeToDataStream (MsgDataOutputStream dos) throws IOException{
    dos.writeInt(relCount);
    for (int i=0; i<relCount; i++)
      relations[i].writeToDataStream(dos);

    dos.writeInt(langCount);
    for (int i=0; i<langCount; i++)
      languages[i].writeToDataStream(dos);

    dos.writeInt(posCount);
    for (int i=0; i<posCount; i++)
      dos.writeString(partOfSpeech[i]);
  }

  public void readFromDataStream (MsgDataInputStream dis) throws IOException{
    // A negative count stops reading before any relation is read.
    relCount = dis.readInt();
    if (relCount < 0)
      throw new IOException("Invalid relation count: " + relCount);
    ArrayList<CNRelation> relList = new ArrayList<CNRelation>();
    for (int i=0; i<relCount; i++)
    {
      // A new object is made for each entry, because each entry reads its own fields.
      CNRelation a_rel = new CNRelation();
      a_rel.readFromDataStream(dis);
      relList.add(a_rel);
    }
    relations = relList.toArray(new CNRelation[relList.size()]);
    langCount = dis.readInt();
    if (langCount < 0)
      throw new IOException("Invalid language count: " + langCount);
    ArrayList<CNLanguage> langList = new ArrayList<CNLanguage>();
    for (int i=0; i<langCount; i++)
    {
      CNLanguage a_lang = new CNLanguage();
      a_lang.readFromDataStream(dis);
      langList.add(a_lang);
    }
    languages = langList.toArray(new CNLanguage[langList.size()]);

    // Part-of-speech names come last, so a wrong count in an earlier section shifts this read as
    // well.
    posCount = dis.readInt();
    if (posCount < 0)
      throw new IOException("Invalid part of speech count: " + posCount);
    ArrayList<String> posList = new ArrayList<String>();
    for (int i=0; i<posCount; i++)
      posList.add(dis.readString());
    partOfSpeech = posList.toArray(new String[posList.size()]);
  }
}
