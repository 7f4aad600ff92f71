package stackoverflow;

class WaterTank {
    public static int waterlevel;

    /**
     * Every new instance resets the shared static level back to 100.
     */
    public WaterTank(){
        waterlevel=100;
    } //constructor for watertank

    public static int useWater() {
        // The static level is never lowered, so each call returns 90 while it is 100.
        int useWater = waterlevel-10; //watergushes when function is called
        if(useWater!=0) {
            System.out.println("Water gushes");
            return useWater;
        }else {
            System.out.println("No water. Please refill");
            return 0;
        }
    }

    /**
     * Only returns the current level; nothing is changed.
     */
    public static int refill() {
        int waterLevel=waterlevel;
        System.out.println("Watertank is being refilled");
        System.out.println("Watertank is full");

        return waterLevel;

    }

    public static void printWaterLevel() {
        System.out.println("Water level: " + waterlevel);

    }

}
