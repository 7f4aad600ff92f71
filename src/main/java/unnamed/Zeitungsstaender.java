package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Der Zeitungsständer ist ein normales Ständer, wo Zeitungen draufgehören.
 * 
 */
public class Zeitungsstaender implements IFreistehend, IPhysics
{
	private Dimension3d		mDimension;
	private final LinkedList<Fach>	mFaecher	= new LinkedList<Fach>();

	/**
	 * Erstellt einen neuen Zeitungsständer
	 * 
	 * @param pDimension
	 *          Die Abmessungen des Zeitungsständers
	 */
	public Zeitungsstaender( Dimension3d pDimension )
	{
		// The dimension must be assigned before stehtA() is called, because stehtA() reads
		// mDimension.
		this.mDimension = pDimension;
		if( !stehtA() )
		{
			throw new IllegalStateException( "Falsch aufgestellt!" );
		}
		// Every stand starts with exactly one compartment, so the loop in einiDoa always has at
		// least one candidate.
		mFaecher.add( new Fach() );
	}

	/**
	 * Schiebt eine Zeitung in das erste Fach, in das sie noch hineinpasst
	 * 
	 * @param pZeitschrift
	 *          Die Zeitung, die hinzugefügt wird
	 * @throws NullPointerException
	 *           Wenn in keinem Fach mehr Platz ist
	 */
	public void einiDoa( final Zeitschrift pZeitschrift ) throws IllegalAccessException
	{
		final Iterator<Fach> iterator = mFaecher.iterator();
		Fach f;
		// Compartments are tried in list order, and the first one whose kommaNoWosEiniDoa()
		// accepts the magazine receives it.
		do
		{
			if( !iterator.hasNext() )
			{
				// Reached only when no compartment accepts the magazine, including when the list
				// has been fully walked.
				throw new NullPointerException( "Es woa koa Blotz nimma!" );
			}
			f = iterator.next();
		}
		while( !f.kommaNoWosEiniDoa( pZeitschrift ) );
		f.einiDoa( pZeitschrift );
	}

	@Override
	public boolean stehtA()
	{
		return mDimension.mHeight.mValue > mDimension.mWidth.mValue
				&& mDimension.mHeight.mValue > mDimension.mDepth.mValue;
	}

	@Override
	public synchronized Dimension3d hauAnni( final Vector3d pForce )
	{
		final float ue = pForce.mZ - wiaSchwaa().mValue;
		final float resist = ( float ) Math.sqrt( pForce.mX * pForce.mX + pForce.mY * pForce.mY - ue );
		final float weight = mDimension.mDepth.mValue * mDimension.mWidth.mValue;
		final float kippMoment = ( float ) ( Math.cos( mDimension.mHeight.mValue / 2 / weight ) * wiaSchwaa().mValue );
		if( resist > kippMoment )
		{
			kippUm();
		}
		return mDimension;
	}

	@Override
	public Dimension3d wiaGross()
	{
		return mDimension;
	}

	@Override
	public Kilogram wiaSchwaa()
	{
		float mass = 3.5f; // kg, Eigengewicht des leeren Ständers
		for( final Fach f : mFaecher )
		{
			mass += f.wiaSchwaa().mValue;
		}
		return new Kilogram( mass );
	}

	/**
	 * Kippt den Ständer um und schüttet die Fächer aus
	 */
	private synchronized void kippUm()
	{
		final Meter mew = mDimension.mWidth;
		final Meter meh = mDimension.mHeight;
		final Meter med = mDimension.mDepth;

		// Width and height swap places, so a stand that was upright becomes lower than it is wide.
		mDimension = new Dimension3d( meh, mew, med );
		final boolean standing = stehtA();
		for( int i = 0; i < mFaecher.size(); i++ )
		{
			// Beschleunigung pro Fach: stehend abgestuft nach Position, sonst einheitlich
			// We're only using 50% of normal gravity here
			final float acceleration = ( float ) ( ( standing ? 0.5 * ( mFaecher.size() - i ) : 0.5 ) * 9.81f );
			mFaecher.get( i ).ausSchuetten( acceleration );
		}
	}
}
