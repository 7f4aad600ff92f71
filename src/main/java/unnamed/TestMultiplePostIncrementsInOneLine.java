package unnamed;

public class TestMultiplePostIncrementsInOneLine {

    public static void main(String... args) {

        int index = 0;
        final int[] arr = new int[] { 1, 2, 3, 4, 5, 6 };
        // sequential evaluation of operands in java: the target index is taken before the source index
        arr[index++] = arr[index++] * 10;
        // Likewise arr[2] = arr[3]*10 = 40; index ends at 4.
        arr[index++] = arr[index++] * 10;
        System.out.println("Index: " + index);
        for (int i = 0; i < arr.length; i++) {
            System.out.println("\t" + i + "\t" + arr[i]);
        }
    }
}
