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
        // Each call lowers the shared level by 10, until the last 10 are left.
        int useWater = waterlevel-10; //watergushes when function is called
        if(useWater!=0) {
            waterlevel = useWater;
            System.out.println("Water gushes");
            return useWater;
        }else {
            System.out.println("No water. Please refill");
            return 0;
        }
    }

    /**
     * Fills the tank back to 100 and returns that level.
     */
    public static int refill() {
        waterlevel=100;
        int waterLevel=waterlevel;
        System.out.println("Watertank is being refilled");
        System.out.println("Watertank is full");

        return waterLevel;

    }

    public static void printWaterLevel() {
        System.out.println("Water level: " + waterlevel);

    }

}
