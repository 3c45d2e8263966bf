package unnamed;

import com.alibaba.alimei.sdk.model.FolderModel;

import java.util.Comparator;

public final class FolderOrderComparator implements Comparator {
   // Inbox first, then sent, outbox, drafts, trash and junk, then all other folders; two folders of one kind
   // compare equal.
   @Override
   public final int compare(Object first, Object second) {
      return (order(first, second) - order(second, first)) / 2;
   }

   private static int order(Object first, Object second) {
      FolderModel firstFolder = (FolderModel)first;
      FolderModel secondFolder = (FolderModel)second;
      // Checks run in fixed order and the first match decides; only the sign matters. Unlisted
      // folders compare equal, keeping their input order under a stable sort.
      return firstFolder.isInboxFolder()?-9:(secondFolder.isInboxFolder()?9:(firstFolder.isSendFolder()?-995:(secondFolder.isSendFolder()?995:(firstFolder.isOutgoingFolder()?-996:(secondFolder.isOutgoingFolder()?996:(firstFolder.isDraftFolder()?-997:(secondFolder.isDraftFolder()?997:(firstFolder.isTrashFolder()?-998:(secondFolder.isTrashFolder()?998:(firstFolder.isJunkFolder()?-999:(secondFolder.isJunkFolder()?999:0)))))))))));
   }
}
