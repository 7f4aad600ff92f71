/*
 * Simulates 34 years of a savings plan. Each year 2400 is paid in, 5 per thousand of the balance
 * is charged as a fee, and 6% interest is added. A charge of 600 is taken in each of the first
 * five years. The balance, the total paid in and the total costs are printed every year, followed
 * by the growth factor of 2% yearly inflation.
 */
package unnamed;

public class Rente {

	public static void main(String[] args) {
		final double ZINS_PA = 0.06;
		final double KOSTEN_PRO_TAUSEND = 5.00;
		final double KOSTEN_EINRICHTUNG_DAUER = 5;
		final double KOSTEN_EINRICHTUNG_PRO_JAHR = 600;
		final double EINZAHLUNG_MONATLICH = 200;
		final double EINZAHLUNG_JÄHRLICH = EINZAHLUNG_MONATLICH * 12;

		double konto=0;
		double eingezahlt=0;
		double gezahlteKosten=0;
		
		final double INFLATION = 0.02;
		final double INFLATION_START = 1000;
		double inflationsWert = INFLATION_START;
		
		
		for (int j=0;j<66-32;j++) {
			konto += EINZAHLUNG_JÄHRLICH;
			eingezahlt += EINZAHLUNG_JÄHRLICH;
			
			// In year 0, the balance of 2400 pays a fee of 12, leaving 2388 before interest.
			final double anteil = konto / 1000 * KOSTEN_PRO_TAUSEND;
			konto -= anteil;
			gezahlteKosten += anteil;
					
			konto += konto * ZINS_PA;
			
			if (j < KOSTEN_EINRICHTUNG_DAUER) {
				konto -= KOSTEN_EINRICHTUNG_PRO_JAHR;
				gezahlteKosten += KOSTEN_EINRICHTUNG_PRO_JAHR;
			}
			
			System.out.println ("Jahr "+j+"\t"+"Haben: "+konto+"\t"+"Eingezahlt: "+eingezahlt+"\t"+"Kosten: "+gezahlteKosten);
			
			inflationsWert += INFLATION * inflationsWert ;
			
		}
		
		// After 34 steps of 2%, this is 1.02^34, about 1.96.
		final double inf = (inflationsWert / INFLATION_START);
		System.out.println ("Inflation: "+inf);
	}

}
