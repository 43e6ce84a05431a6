/*
 * Writes search and display settings, plus chosen ConceptNet relation codes and languages, to a
 * MsgDataOutputStream and rebuilds them from a MsgDataInputStream. The stream carries no field
 * names, so both methods must visit the fields in exactly the same order and with the same types.
 * Each array travels as an int count followed by its elements. Languages are sent as their
 * toString() form and rebuilt with new Language(String).
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * BuildCookieHTML message carries cookie information and
 * CN data.
 */
public class BuildCookieHTML extends Msg {
  public String clientName;
  public Language inLanguage;
  public Language[] outLanguages;
  public boolean keywordFlag;
  public boolean morphFlag;
  public int defOperator;  // and, or, not
  public String[] collectionString;
  public String directoryFilterString;
  public boolean  subDirFlag;
  public String  fileFilterString;
  public int  dateIndex;
  public boolean  sortByTopicsFlag;
  public boolean  separateWindowFlag;
  public int  sortHitsBy;
  public int sortTopicsBy;
  public int startHitNum;
  public Integer[] CNRelations;
  public Language[] CNLanguages;
  public boolean docInfo;

  public BuildCookieHTML(){
    super();
  }

  /**
   * inLanguage and outLanguages are dereferenced without a null check, so both must be set before
   * writing. The other arrays may be null.
   */
  public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
    dos.writeString(clientName);
    dos.writeString(inLanguage.toString());
    int i = 0;
    
    int size = outLanguages.length;
    dos.writeInt(size);
    for(i=0; i<size; i++){
      dos.writeString(outLanguages[i].toString());
    }
    
    dos.writeBoolean(keywordFlag);
    dos.writeBoolean(morphFlag);
    dos.writeInt(defOperator);
    
    // A null collectionString is sent as a count of 0. The reader turns that into an empty array,
    // so null does not survive a round trip.
    size = 0;
    if(collectionString == null)
      size = 0;
    else
      size = collectionString.length;
    dos.writeInt(size);
    for(i=0; i<size; i++)
      dos.writeString(collectionString[i]);
    
    dos.writeString(directoryFilterString);
    dos.writeBoolean(subDirFlag);
    dos.writeString(fileFilterString);
    dos.writeInt(dateIndex);
    dos.writeBoolean(sortByTopicsFlag);
    dos.writeBoolean(separateWindowFlag);
    dos.writeInt(sortHitsBy);
    dos.writeInt(sortTopicsBy);
    dos.writeInt(startHitNum);
    
    // Same rule as above: null is sent as a zero count. Each Integer element is unboxed by
    // writeInt, so elements must be non-null.
    if(CNRelations != null)
      size = CNRelations.length;
    else
      size = 0;
    dos.writeInt(size);
    for(i=0; i<size; i++)
      dos.writeInt(CNRelations[i]);

    // Null becomes a zero count here as well. Each language is written as its toString() text.
    if(CNLanguages != null)
      size = CNLanguages.length;
    else
      size = 0;
    dos.writeInt(size);
    for(i=0; i<size; i++)
      dos.writeString(CNLanguages[i].toString());
    
    // docInfo is written last, and the reader reads it last too.
    dos.writeBoolean(docInfo);
  }

  /**
   * Reads in the same order the writer used. A wrong count anywhere shifts every read after it.
   */
  public void readFromDataStream (MsgDataInputStream dis) throws IOException {
    clientName = dis.readString();
    inLanguage = new Language(dis.readString());
    
    int i = 0, size = 0;
    // A negative count is rejected before any language is read. A count of 0 gives an empty array.
    size = dis.readInt(); //number of out languages
    if(size < 0)
      throw new IOException("Invalid number of out languages: " + size);
    ArrayList<Language> outList = new ArrayList<Language>();
    for(i=0; i<size; i++){ //creating the out language array
      outList.add(new Language(dis.readString()));
    }
    outLanguages = outList.toArray(new Language[outList.size()]);
    
    keywordFlag = dis.readBoolean();
    morphFlag = dis.readBoolean();
    defOperator = dis.readInt();

    // The collections are read into a list and then copied into a String array of exactly this
    // size.
    size = dis.readInt();

    ArrayList<String> collections = new ArrayList<String>();
    for(i=0; i<size; i++)
      collections.add(dis.readString());
    collectionString = collections.toArray(new String[size]);
    
    directoryFilterString = dis.readString();
    subDirFlag = dis.readBoolean();
    fileFilterString = dis.readString();
    dateIndex = dis.readInt();
    sortByTopicsFlag = dis.readBoolean();
    separateWindowFlag = dis.readBoolean();
    sortHitsBy = dis.readInt();
    sortTopicsBy = dis.readInt();
    startHitNum = dis.readInt();
    
    size = dis.readInt();
    
    // Relation codes are boxed into Integer objects to match the Integer[] field.
    ArrayList<Integer> relations = new ArrayList<Integer>();
    for(i=0; i<size; i++)
      relations.add(new Integer(dis.readInt()));
    CNRelations = relations.toArray(new Integer[size]);
    
    size = dis.readInt();
    
    ArrayList<Language> cnLangs = new ArrayList<Language>();
    for(i=0; i<size; i++)
      cnLangs.add(new Language(dis.readString()));
    CNLanguages = cnLangs.toArray(new Language[size]);
    
    docInfo = dis.readBoolean();

  }

}
