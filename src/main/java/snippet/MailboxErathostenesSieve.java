package snippet;

/*

There are 150 mailboxes in a row. Every delivery is leaving mail in a mailbox
according to the following scheme: the first delivery leaves a letter into every mailbox,
the second delivery into every second, the third delivery into every third and so on,
until 150 deliveries are accomplished.

After all deliveries get accomplished, are there any empty mailboxes left? Which ones?

*/
public class MailboxErathostenesSieve
{
    public static void main(String[] args)
    {
        int MAILBOX_COUNT = 150;
        
        // index base is used to determine if the first element has
        // index 0 or 1
        int INDEX_BASE = 1;            // one-based
        
        // create mailboxes with one extra element and keep the first
        // one (index 0) unused, so the last mailbox is at index 150.
        boolean[] mailboxes = new boolean[MAILBOX_COUNT + 1];

        experiment(mailboxes, 1);
        
        System.out.print("Results:\t");
        // Index 0 is skipped. Index 1 is never touched by experiment, so it always prints as
        // false.
        for (int i = 1; i < mailboxes.length; i++)
        {
            if (!mailboxes[i])
                System.out.print(i + " ");
        }
        System.out.println();
    }
    
    /**
     * With index base 1, the first loop marks 2, 4, 6 and so on as true. The later loops toggle
     * every multiple of z, for z from 3 up to the last index.
     */
    public static void experiment(boolean[] pMailboxOpen, int pIndexBase)
    {
        // first, open every second mailbox, starting at 1 + index base
        // assuming open = true, closed = false
        for (int i = 1 + pIndexBase; i < pMailboxOpen.length; i+=2)
            pMailboxOpen[i] = true;
        
        // now close/open every z-th mailbox with increasing distance z
        for (int z = 2 + pIndexBase; z < pMailboxOpen.length; z++)
        {
            // start at z, increase by z to adjacent mailbox.
            // z = distance
            // y = current index
            for (int y = z; y < pMailboxOpen.length; y+=z)
            {
                // flip bits.
                pMailboxOpen[y] = !pMailboxOpen[y];
            }
        }
    }
}
