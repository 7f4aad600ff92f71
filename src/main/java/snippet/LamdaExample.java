/*
 * Runs a fixed preamble, fetching the users and a count, and then invokes a caller-supplied
 * callback. method takes a Runnable and methodSpecial takes a MySpecialInterface. main passes
 * lambdas that reach methodOne, methodTwo, methodX and methodY, each of which fetches users and
 * count again and hands them to an EmailService method. The services are stubs: getUsers and
 * getCount return null, and the send methods do nothing.
 */
package snippet;

import java.io.IOException;
import java.util.List;

public class LamdaExample
{
    static class User {}
    
    static class EmailService
    {
        public void sendEmailOne(List<User> pUsers, Integer pCount) {}
        
        public void sendEmailTwo(List<User> pUsers, Integer pCount) {}
    }
    
    static class UserService
    {
        /**
         * Returns null, like getCount, so every users and count value in this class is null.
         */
        public List<User> getUsers()
        {
            return null;
        }
    }
    
    private final UserService userService = new UserService();
    private final EmailService emailService = new EmailService();
    
    private Integer getCount()
    {
        return null;
    }
    
    public void methodOne()
    {
        System.out.println("LamdaExample.methodOne()");
        List<User> users = userService.getUsers();
        Integer count = getCount();
        
        // method invocation
        emailService.sendEmailOne(users, count);
    }
    public void methodTwo()
    {
        System.out.println("LamdaExample.methodTwo()");
        List<User> users = userService.getUsers();
        Integer count = getCount();
        
        // method invocation
        emailService.sendEmailTwo(users, count);
    }
    
    /**
     * Runs the callback after fetching; in main the callback then fetches its own users and count
     * through methodOne or methodTwo.
     */
    public void method(Runnable sendEmail)
    {
        List<User> users = userService.getUsers();
        Integer count = getCount();
        sendEmail.run();
    }
    
    public static void main(String[] args)
    {
        LamdaExample t = new LamdaExample();
        t.method(() -> t.methodOne());
        t.method(() -> t.methodTwo());
        
        // The second lambda swaps its arguments, because methodY takes the Class before the
        // String.
        t.methodSpecial((p, q) -> t.methodX(p, q));
        t.methodSpecial((p, q) -> t.methodY(q, p));
    }
    
    @FunctionalInterface
    interface MySpecialInterface
    {
        double specialMethod(String pP, Class<?> pQ) throws IOException;
    }
    
    public void methodSpecial(MySpecialInterface sendEmail)
    {
        List<User> users = userService.getUsers();
        Integer count = getCount();
        try
        {
            // Passes "lol" and this object's runtime class, and discards the returned double. The
            // interface declares IOException, so the catch is required even though methodX and
            // methodY throw none.
            sendEmail.specialMethod("lol", getClass());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
    }
    
    public double methodX(String pP, Class<?> pQ)
    {
        System.out.println("LamdaExample.methodX()");
        List<User> users = userService.getUsers();
        Integer count = getCount();
        
        // method invocation
        emailService.sendEmailOne(users, count);
        return 123.456;
    }
    public double methodY(Class<?> pQ, String pP)
    {
        System.out.println("LamdaExample.methodY()");
        List<User> users = userService.getUsers();
        Integer count = getCount();
        
        // method invocation
        emailService.sendEmailTwo(users, count);
        return 98.765;
    }
}
