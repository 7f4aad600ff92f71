package jc.lib.interop.sigar.util;

public enum JcSigarKillSignal {
	SIGNULL (0, 	"Check access to pid"																							),
	SIGHUP  (1, 	"Hangup. Terminate; can be trapped"																				),
	SIGINT  (2, 	"Interrupt. Terminate; can be trapped"																			),
	SIGQUIT (3, 	"Quit. Terminate with core dump; can be trapped"																),
	SIGKILL (9, 	"Kill. Forced termination; cannot be trapped"																	),
	SIGTERM (15,	"Terminate. Terminate; can be trapped"																			),
	SIGSTOP (24,	"Stop. Pause the process; cannot be trapped. This is default if signal not provided to kill command."			),
	SIGTSTP (25,	"Terminal. Stop/pause the process; can be trapped"																),
	SIGCONT (26,	"Continue. Run a stopped process"																				),
	;
	/**
	 * Numeric signal value of each constant on the system it was written for; JcSigar.kill sends
	 * this system's number for the constant's name instead where the system knows the name.
	 */
	public final int 	   CODE;
	/**
	 * Human-readable text only; nothing in this enum branches on it.
	 */
	public final String    DESCRIPTION;

	JcSigarKillSignal(int pCode, String pDescription ) {
		CODE 	     = pCode;
		DESCRIPTION  = pDescription;
	}
}
