/*
 * Simulates one workday of customers arriving into a waiting queue and moving into the shortest of
 * one to three randomly opened lines. Each hourly tick may add a customer valued 1, 2 or 5, then
 * at most one waiting customer moves into a line, stored as that value times 60.
 */
package stackoverflow;

import java.util.LinkedList;
import java.util.Queue;

public class CinditionalSimulation {

	double arrivalFrq = 2.00;
	private static final int WORKDAY_TIME = 8;
	/**
	 * Math.random()*3 lies in [0,3), so the cast gives 0, 1 or 2 and openLines is 1, 2 or 3.
	 */
	private final int openLines = 1 + (int) (Math.random() * 3);
	private Queue<Integer> mainQueue = new LinkedList<>();


	public void startSimulation(){
		// With the default 2.00 this rounds to 2, so customers arrive on ticks 0, 2, 4 and 6 of
		// the eight.
		int arrivalFreq = (int) Math.round(arrivalFrq);
		Queue line1 = null;
		Queue line2 = null;
		Queue line3 = null;
		if(openLines >= 1){
			line1 = new LinkedList();
		}
		if(openLines >= 2){
			line2 = new LinkedList();
		}
		if(openLines == 3){
			line3 = new LinkedList();
		}
		for(int i=0 ; i< WORKDAY_TIME ; i++){
			if(i%arrivalFreq == 0){
				// About 20% of arrivals get 1, 60% get 2 and 20% get 5.
				double rand=Math.random();
				if(rand<=0.20){
					mainQueue.add(1);
				}else if(rand>=0.20 && rand<=0.80){
					mainQueue.add(2);
				}else if(rand>=0.80){
					mainQueue.add(5);
				}
			}
			if(!(mainQueue.isEmpty())){
				// The customer joins the shortest open line; a closed line counts as endless.
				if(size(line1) <= size(line2) && size(line1) <= size(line3) && !(line1 == null)){
					// On equal sizes line1 wins, then line2.
					line1.add(Integer.parseInt(mainQueue.remove().toString())*60);
				}else if(size(line2) <= size(line1) && size(line2) <= size(line3) && !(line2 == null)){
					line2.add(Integer.parseInt(mainQueue.remove().toString())*60);
				}else if(size(line3) <= size(line1) && size(line3) <= size(line2) && !(line3 == null)){
					line3.add(Integer.parseInt(mainQueue.remove().toString())*60);
				}
			}
		}
	}

	private static int size(Queue line){
		return line == null ? Integer.MAX_VALUE : line.size();
	}

}
