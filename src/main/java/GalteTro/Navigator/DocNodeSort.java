/*
 * Orders a tree node's children by their DocData sequence strings, which is the default, or by
 * their captions once setSequenceSort(false) is called.
 */
package GalteTro.Navigator;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctNodeSorter;

class DocNodeSort extends JctNodeSorter
{
   private boolean gbSequenceSort;

   public DocNodeSort()
   {
      super();
      gbSequenceSort = true;
   }

   /**
    * Compares two children of the inherited ivNode by index, using case-sensitive String order; a
    * null node sorts before a non-null one, and in caption mode a null caption sorts first in the
    * same way.
    */
   public int compareTo(int index1, int index2)
   {
      JctNode node1 = ivNode.getChildAt(index1);
      JctNode node2 = ivNode.getChildAt(index2);

      if(node1 == null && node2 == null) return 0;
      if(node1 == null)                  return -1;
      if(node2 == null)                  return 1;

      if(gbSequenceSort)
      {
         return nodeSequence(node1).compareTo(nodeSequence(node2));
      }
      else
      {
         if(node1.getCaption() == null && node2.getCaption() == null) return 0;
         if(node1.getCaption() == null)                               return -1;
         if(node2.getCaption() == null)                               return 1;

         return node1.getCaption().compareTo(node2.getCaption());
      }

   }

   private String nodeSequence(JctNode node)
   {
      return ((DocData)node.getUserData()).getSequence();
   }

   public void setSequenceSort(boolean bSequence)
   {
      gbSequenceSort = bSequence;
   }
}
