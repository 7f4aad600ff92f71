package stackoverflow;

import java.util.Arrays;

public class test_2 {   //test class
    public static void main(String[] Args) {    //main method

        Arrays.asList();    //default java method

        c_hi.method_hi(); //call "method_hi()" from class "c_hi" (this works fine)

        // This local shadows the class name c_hi, so c_hi below means this c_bye object.
        c_bye c_hi = new c_bye();               //create new object
        //of class "c_bye" name "c_hi"
        c_hi.method_hi();   //call "method_hi" from class "c_bye"
        //through object "c_hi" (this also works fine)
    }
}
