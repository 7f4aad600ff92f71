/*
 * Holds a pet's fixed name and age; toString gives text like "Pet [Name=Orio, Age=2]", which the
 * filter demos print.
 */
package stackoverflow.filterstuff;

public class Pet {
	
	private final String petName;
	private final int petAge;
	
	public Pet(String name, int age) {
		petName = name;
		petAge = age;
	}
	
	public String getName() {
		return petName;
	}
	
	public int getAge() {
		return petAge;
	}
	
	@Override
	public String toString() {
		return "Pet [Name=" + petName + ", Age=" + petAge + "]";
	}
	
	
}
