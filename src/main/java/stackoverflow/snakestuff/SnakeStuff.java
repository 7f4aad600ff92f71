/*
 * Shows a blue circle at the last mouse click and a red circle that steps one pixel per tick
 * straight toward it. The mouse listener writes the player fields, tick moves the enemy fields and
 * asks for a repaint, and paintComponent reads both pairs to draw. main drives tick from its own
 * loop every 30 ms until the frame is no longer visible.
 */
package stackoverflow.snakestuff;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SnakeStuff extends JPanel
{
	private static final long serialVersionUID = 2472029795203817203L;

	protected float	mPlayerX	= 1500;
	protected float	mPlayerY	= 500;

	protected float	mEnemyX		= 500;
	protected float	mEnemyY		= 500;

	public SnakeStuff()
	{
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent pE)
			{
				super.mouseClicked(pE);
				mPlayerX = pE.getX();
				mPlayerY = pE.getY();
			}
		});
	}

	private void tick()
	{
		System.out.println("Start at " + mEnemyX + "/" + mEnemyY);
		float speed = 1;

		float deltaX = mPlayerX - mEnemyX;
		float deltaY = mPlayerY - mEnemyY;

		// Example: enemy at 500/500 and player at 1500/500 give deltas of 1000 and 0 and a hyp of
		// 1000. That normalizes to a unit step of 1/0, so the enemy moves to 501/500.
		float hyp = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

		// Only move while there is a distance left; normalizing a zero vector yields NaN
		if (hyp > 0)
		{
			deltaX /= hyp;
			deltaY /= hyp;

			mEnemyX += deltaX * speed;
			mEnemyY += deltaY * speed;
		}

		System.out.println("\tmove to " + mEnemyX + "/" + mEnemyY);

		repaint();
	}

	@Override
	protected void paintComponent(Graphics pG)
	{
		super.paintComponent(pG);

		// SIZE / 2 is 15 in integer arithmetic, so each oval spans x-15 to x+15 and is centred on
		// its point.
		final int SIZE = 31;

		pG.setColor(Color.BLUE);
		pG.fillOval((int) mPlayerX - SIZE / 2, (int) mPlayerY - SIZE / 2, SIZE, SIZE);

		pG.setColor(Color.RED);
		pG.fillOval((int) mEnemyX - SIZE / 2, (int) mEnemyY - SIZE / 2, SIZE, SIZE);
	}

	public static void main(String[] args)
	{
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.setTitle("Snake movement test");
		f.setVisible(true);

		f.setExtendedState(JFrame.MAXIMIZED_BOTH);

		SnakeStuff panel = new SnakeStuff();
		f.add(panel);

		// DISPOSE_ON_CLOSE hides the frame when it is closed, which makes isVisible false and ends
		// this loop.
		while (f.isVisible())
		{
			try
			{
				Thread.sleep(30);
			}
			catch (InterruptedException e)
			{
			}
			
			panel.tick();
		}
	}
}
