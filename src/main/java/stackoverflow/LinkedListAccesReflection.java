package stackoverflow;

import java.lang.reflect.Field;
import java.util.LinkedList;

public class LinkedListAccesReflection {
    
    public static void main(String[] args) throws 
                NoSuchFieldException, SecurityException, 
                IllegalArgumentException, IllegalAccessException {
        // 0. Create dummy list.
        LinkedList<String> theList=new LinkedList<>();
        theList.add("Item 1");
        theList.add("Item 2");
        theList.add("Item 3");
        
        // 1. Get the first item-instance, from list-instance by reflection.
        Object nodeFirst = getValueFromObject(theList, "first");
        
        // 2. Optional: Get the item of the first item-instance, from item-instance by reflection.
        Object value = getValueFromObject(nodeFirst, "item");
        System.out.println("Access Value: "+value);
        
        // 3. Iterate over all items.
        interateOverElements(theList);
        
        // 4. Change the item of the first node of the list.
        Object nodeFirst1 = getValueFromObject(theList, "first");
        // Changes the first node's value directly, without going through the list's API; the
        // list's modCount is not incremented.
        setValueOfObject(nodeFirst1, "item", "Bad cheated value");
        System.out.println("Manipulated the list.");
        
        // 5. Iterate over all items.
        interateOverElements(theList);
    }

    private static void interateOverElements(LinkedList<String> pTheList) throws 
                IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
        System.out.println("Iterate Nodes:");

        // 3.0. Get the first node of the list.
        Object current = getValueFromObject(pTheList, "first");

        // 3.1. Travers the list of pointers.
        while(current != null) {
            // 3.2. Get the value of the pointer.
            Object value = getValueFromObject(current, "item");
            System.out.println("\t"+value);

            // 3.3. Get the next item/node/pointer of the linked list.
            current=getValueFromObject(current, "next");
        }
    }
    
    /**
     * Only fields declared on the object's exact class are searched, not inherited ones; an
     * unknown name throws NoSuchFieldException.
     */
    public static Object getValueFromObject(final Object pTheObject, final String pVarName) throws
                    IllegalArgumentException, IllegalAccessException, 
                    NoSuchFieldException, SecurityException {
        // 1. Get the already private variable.
        Field listField=pTheObject.getClass().getDeclaredField(pVarName);

        // 2. Make the variable public (hard solution).
        listField.setAccessible(true);

        // 3. Get the data from the already private variable
        Object nodeObject = listField.get(pTheObject);
        
        // 4. Return the value
        return nodeObject;
    }
    
    public static void setValueOfObject(final Object pTheObject, final String pVarName, final Object pValue) throws
                    IllegalArgumentException, IllegalAccessException, 
                    NoSuchFieldException, SecurityException {
        // 1. Get the already private variable.
        Field listField=pTheObject.getClass().getDeclaredField(pVarName);

        // 2. Make the variable public (hard solution).
        listField.setAccessible(true);

        // 3. Set the data of the already private variable.
        listField.set(pTheObject, pValue);
    }
}
