/*
 * Defines the numeric codes used when working with ConceptNet. Relation values are single-bit
 * flags that can be ORed into one long mask. There are ordered tables of those flags and of
 * language and part-of-speech codes, small numbered sets of item and list types, and query option
 * bits. Most members are static constants. UNKNOW_LITERALID, the CNFL_ bits and the CNFL and
 * PART_OF_SPEECH arrays are instance fields, so code must create a ConceptNetFinals object to read
 * them. Flags combine with | and are tested with &, while language and part-of-speech values are
 * compared as whole codes.
 */
package Garrinia.KnowledgeServer.ConceptNet;

/**
 * ConceptNetFinals contains the constants used to inter operate
 * with the ConceptNet API.
 */
public class ConceptNetFinals{
  /**
   * This is an instance field, not static, so code must construct a ConceptNetFinals object to
   * read it.
   */
  public final int UNKNOW_LITERALID =  -1;

  /**
   * Each relation value sets exactly one bit, so several can be combined with | and tested with &.
   * Values up to 0x04000000 use bits 0 to 26, fit in an int literal and widen to long.
   */
  public static final long RELVALUE_IS_SYNONYM             =	0x00000001;
  public static final long RELVALUE_IS_ANTONYM             =	0x00000002;
  public static final long RELVALUE_IS_FUZZYNYM            =  0x00000004;
  public static final long RELVALUE_IS_HYPONYM             =  0x00000008;
  public static final long RELVALUE_HAS_HYPONYMS           =  0x00000010;
  public static final long RELVALUE_IS_INSTANCE            =  0x00000020;
  public static final long RELVALUE_HAS_INSTANCES          =  0x00000040;
  public static final long RELVALUE_HAS_DOMAIN             =  0x00000080;
  public static final long RELVALUE_IS_DOMAIN_OF           =  0x00000100;
  public static final long RELVALUE_HAS_MERO_PARTS         =  0x00000200;
  public static final long RELVALUE_HAS_MERO_SUBSTANCES    =  0x00000400;
  public static final long RELVALUE_HAS_MERO_MEMBERS       =  0x00000800;
  public static final long RELVALUE_HAS_MERO_LOCATIONS     =  0x00001000;
  public static final long RELVALUE_IS_MERO_PART           =  0x00002000;
  public static final long RELVALUE_IS_MERO_SUBST          =  0x00004000;
  public static final long RELVALUE_IS_MERO_MEMBER         =  0x00008000;
  public static final long RELVALUE_IS_MERO_LOCATION       =  0x00010000;
  public static final long RELVALUE_IS_PRODUCED_BY         =  0x00020000;
  public static final long RELVALUE_PRODUCES               =  0x00040000;
  public static final long RELVALUE_CAUSES                 =  0x00080000;
  public static final long RELVALUE_IS_CAUSED_BY           =  0x00100000;
  public static final long RELVALUE_ENTAILS                =  0x00200000;
  public static final long RELVALUE_IS_ENTAILED_BY         =  0x00400000;
  public static final long RELVALUE_HAS_ATTRIBUTES         =  0x00800000;
  public static final long RELVALUE_IS_ATTRIBUTE_OF        =  0x01000000;
  public static final long RELVALUE_IS_PARTICIPLE_OF       =  0x02000000;
  public static final long RELVALUE_TAKES_PARTICIPLE       =  0x04000000;
  /**
   * The last four flags jump to bits 40 to 43, which is beyond int range, so these literals need
   * the L suffix. Bits 27 to 39 are left unused.
   */
  public static final long RELVALUE_HAS_COORDINATES        =  0x010000000000L;
  public static final long RELVALUE_HAS_MERONYMS           =  0x020000000000L;
  public static final long RELVALUE_HAS_RECURSIVE_MERONYM  =  0x040000000000L;
  public static final long RELVALUE_IS_MERONYMS            =  0x080000000000L;

  /**
   * Ordered list of eight relation flags. Code that indexes it gets a flag by position, so
   * reordering the entries changes which flag each index yields.
   */
  public static final long[] MappingRelationTable = new long[] {
        ConceptNetFinals.RELVALUE_IS_SYNONYM,
        ConceptNetFinals.RELVALUE_HAS_INSTANCES,
	  ConceptNetFinals.RELVALUE_HAS_HYPONYMS,
        ConceptNetFinals.RELVALUE_HAS_MERONYMS,
        ConceptNetFinals.RELVALUE_IS_FUZZYNYM,
        ConceptNetFinals.RELVALUE_IS_INSTANCE,
        ConceptNetFinals.RELVALUE_IS_HYPONYM,
        ConceptNetFinals.RELVALUE_IS_MERONYMS
  };
  /**
   * Derived from the table's length, so it is 8 now and follows any change to the table. It is not
   * final.
   */
  public static int NROF_RELATIONS = MappingRelationTable.length;
  /**
   * Union of seven flags. The low bits give 0x1|0x4|0x8|0x10|0x20|0x40 = 0x7D, and HAS_MERONYMS
   * adds bit 40, giving 0x02000000007D. Unlike the table, it does not include
   * RELVALUE_IS_MERONYMS.
   */
  public static final long REL_ALL  = (RELVALUE_IS_SYNONYM | RELVALUE_IS_FUZZYNYM | RELVALUE_IS_HYPONYM | RELVALUE_HAS_HYPONYMS | RELVALUE_IS_INSTANCE | RELVALUE_HAS_INSTANCES | RELVALUE_HAS_MERONYMS);

  /**
   * Item type codes numbered 1 to 7. They are package-private, so only this package can use them.
   */
  static final int TY_NAME               =       1;
  static final int TY_DESCRIPTION        =       2;
  static final int TY_EXAMPLE            =       3;
  static final int TY_STATE              =       4;
  static final int TY_LANGUGE            =       5;
  static final int TY_PARTOFSPEECH       =       6;
  static final int TY_RELATION           =       7;

  /**
   * List type codes, numbered from 0 rather than 1.
   */
  static final int TYPE_QUERY_LIST      =         0;
  static final int TYPE_CONCEPT_LIST    =        1;
  static final int TYPE_LITERAL_LIST    =        2;
  static final int TYPE_MORPH_LIST      =        3;

  static final int SZOF_GLOSS			= 500;
  static final int SZOF_LITERAL         = 100;

  /**
   * Option bits, each a separate power of two, so they can be ORed into one int. Like
   * UNKNOW_LITERALID, they are instance fields.
   */
  public final int CNFL_MORPH               =      0x01;    // Try root extraction / stemming to get additional results.
  public final int CNFL_CASE_SENSITIVE       =     0x02;    // Match name cases exactly.
  public final int CNFL_RANKING              =     0x04;   // Retrieve results ranked by priority.
  public final int CNFL_NODATA               =     0x08;   // Do not retrieve literals.
  public final int CNFL_PERFECT_MATCH        =     0x10;   // Match a given literal query exactly.
  /**
   * Evaluates to 0x07. CNFL_NODATA and CNFL_PERFECT_MATCH are not part of it.
   */
  public final int CNFL_ALL                  =     (CNFL_MORPH | CNFL_CASE_SENSITIVE | CNFL_RANKING);
  /**
   * Holds the same three bits as CNFL_ALL, one per element, so callers can loop over them instead
   * of decoding the mask.
   */
  public int[] CNFL =  new int[] {CNFL_MORPH , CNFL_CASE_SENSITIVE,  CNFL_RANKING};

  /**
   * Language identifiers are whole int codes compared for equality, not bit flags.
   */
  public static final int ID_ENGLISH	= 0x4E45;	// "EN"
  public static final int ID_FRENCH    	= 0x5246; 	// "FR"
  public static final int ID_GERMAN		= 0x4544;	// "DE"
  public static final int ID_SPANISH    = 0x5345;	// "ES"
  public static final int ID_DUTCH      = 0x4C4E;	// "NL"

  /**
   * Two separate tables. English is in both, French and German only in the first, Spanish and
   * Dutch only in the second.
   */
  public static final int [] LANGUAGE_LIST = { ID_ENGLISH, ID_FRENCH, ID_GERMAN };
  public static final int [] NLI_LANGUAGE_LIST = { ID_ENGLISH, ID_SPANISH, ID_DUTCH };

  /**
   * Part-of-speech values are consecutive codes starting at 0, not bits, so POS_NOUN cannot be
   * detected with &. POS_ALL is the separate value 0xFFFF.
   */
  public static final int	POS_NOUN         =0x0000;     // Noun part-of-speech.
  public static final int  POS_VERB         =0x0001;     // Verb part-of-speech.
  public static final int  POS_ADJECTIVE    =0x0002;     // Adjective part-of-speech.
  public static final int  POS_ADVERB       =0x0003;     // Adverb part-of-speech.
  public static final int  POS_PROPER_NOUN  =0x0004;     // Proper noun part-of-speech.
  public static final int  POS_ALL          =0xFFFF;     // All parts-of-speech.
  /**
   * Lists the five single codes and then POS_ALL, six entries in all. It is an instance field like
   * CNFL.
   */
  public int[] PART_OF_SPEECH = new int[] {POS_NOUN, POS_VERB, POS_ADJECTIVE,  POS_ADVERB, POS_PROPER_NOUN, POS_ALL};

}
