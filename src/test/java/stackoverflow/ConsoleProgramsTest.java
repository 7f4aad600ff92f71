/*
 * Runs each console program of the stackoverflow package as a child with given standard input and
 * checks its combined output. programs supplies one argument set per program: the class name
 * relative to the package, the text fed to standard input, and the pieces expected in the output.
 * printsWhatItShould receives each set, runs the class in the temp folder and requires the pieces
 * in order. An empty piece list means the program must print nothing on either stream.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import testutil.Program;
import testutil.Texts;

/** The console programs of the package that need at most standard input: what each prints, in order. */
class ConsoleProgramsTest {
	@TempDir Path dir;

	/**
	 * The varargs let each table row read as name, input, then expected pieces. Passing pExpected
	 * as one element keeps it a single String[], so it arrives as the third test parameter rather
	 * than being spread out.
	 */
	static Arguments run(final String pMain, final String pInput, final String... pExpected) {
		return arguments(pMain, pInput, pExpected);
	}

	/**
	 * Each Arguments becomes one test invocation, and the order of the list only sets the report
	 * order.
	 */
	static Stream<Arguments> programs() {
		// This is the prefix that the lombok programs print before their class names, kept short
		// so the expected lines stay readable.
		final String lip = "lombokinheritanceproblem_";
		// Splitting an expected text into several pieces leaves the text between them unchecked,
		// as with the values after Min: and Max: or the rest of each Houses result. A nested class
		// uses its binary name with $, as in PrivateMethodsInInterfaces$MyCl, and subpackages are
		// dotted. Each input answer ends with a newline. Lauflaengenkodierung's input ends with a
		// lone dot line and PasswordHasher's with an empty line. FascinatingNumber's expected
		// block is built from eight numbers between 1000 and 9999, each on its own line.
		return Stream.of(
				run("AtomicGetSetQuestion", "", "xk\nxk\n"),
				run("CompileRuntimeErrors", "", "Result for 3: 6\nWrong result for 3: null\n"),
				run("CompileTimeInit", "", "1:\tjava.util.ArrayList\n2:\tjava.util.ArrayList\n3:\tjava.util.ArrayList\n"),
				run("ConsoleMenu", "b\n", " - - - Menu - - - \n\tOption A\tA\n\tOption B\tB\nEnter your choice:\nYou chose Option B\nHello this is B in multiple lines Lambda\nAll done.\n"),
				run("CustomerLoginTest1", ""),
				run("CustomerLoginTest2", ""),
				run("EnumSetMess", "", "EnumSetMess.x(): true\nSet: RegularEnumSet\n\tA\n\tB\n\tC\n", "Set: RegularEnumSet", "EnumSetMess.x(): false\nSet: HashSet\n"),
				run("FascinatingNumber", "1000\n9999\n", "Enter upper limit and lower limit\n" + Stream.of(1902, 1920, 2019, 2190, 2703, 2730, 3027, 3270).map(n -> "Fascinating number is " + n + "\n").collect(Collectors.joining())),
				run("FixedSize", "", "List before change: 3\n\tA\n\tB\n\tC\nFails as expoected\nList after change: 3\n\tA\n\tLOL\n\tC\n"),
				run("Houses", "2\n", "Enter number of tests: \nRunning 2 tests...\n", "Test #1 result: Bought ", "Test #2 result: Bought ", "All tests complete.\n"),
				run("InfLoop", "3\n4\n10\n-2\n", "Result of '3'+'4'='7'\nResult of '10'+'-2'='8'\nFirst number not entered! Aborting...\nEnter first number: \nFirst number is invalid! Aborting...\n"),
				run("LabProgram", "", "Adjusted values:\n0.30 0.50 0.10 1.00 0.65 \nAll done.\n"),
				run("Lauflaengenkodierung", "aaabcc\nxx\n.\n", "New output: 3xa.1xb.2xc.\n", "Final output: 3xa.1xb.2xc.2xx.\nAll done, ending.\n"),
				run("LesserEqualPrecision", "", "a-b = 1\nfalse\n"),
				run("MaxSumNode", "", "Mode: ROOT_ONLY\n\t\tNode 3 with max 26\n", "Mode: ALL_LEVELS\n\t\tNode 37 with max 121\n", "Mode: ONLY_LEVEL_ONE\n\t\tNode 11 with max 79\n", "Mode: LEVEL_ONE_AND_BELOW\n\t\tNode 37 with max 121\nAll done, exiting...\n"),
				run("MinMax", "", "Values:\n\t0\t", "\t4\t", "Min: ", "Max: "),
				run("MissingChapters", "", "Testing [num=4, begin=3, end=5]", "\tResult is 3\n", "ERROR: java.lang.IllegalArgumentException: There must be more than [-1] chapters in school!", "Testing [num=100, begin=0, end=100]\tResult is 100", "Testing [num=3, begin=2, end=3]", "\tResult is 2\n"),
				run("NPEWithUnboxing", ""),
				run("NolymorphismLol", ""),
				run("OverloadingTest", "", "String...null\nString...null\nObject...null\n"),
				run("P2J1_reworked", "", "All tests passed.\n"),
				run("PartsSplitter", "", "2\n\t[]\n\t[xxx]\nDone.\n"),
				run("PopulateTree", "", "Printing Root Node:\nmaxDepth: 5\nmaxWidth: 31\nFilling: w=31\tc=15\tl=0\n", "\n" + "\t".repeat(15) + "-" + "\t".repeat(16) + "\n", "\n" + "\t".repeat(12) + "15\t\t6" + "\t".repeat(17) + "\n"),
				run("PrivateMethodsInInterfaces", "", "Main 2\n"),
				run("PrivateMethodsInInterfaces$MyCl", "", "Main 1\n"),
				run("ReturnListByType", "", "MyImpl1:\n\tMyImpl1: Hello!\n\tMyImpl1: World\nMyInterface:\n\tMyImpl1: Hello!\n\tMyImpl2: 667\n\tMyImpl2: 12345\n\tMyImpl1: World\n", "MyInterface with List2, MyImpl1:\n\tMyImpl1: Yes\n\tMyImpl1: Sir!\n"),
				run("SimpleAddList", "", "\tMO[0]\n", "\tMO[19]\nParameterized List\nList:\n\tMO[1]\n\tMO[3]\n\tMO[5]\n\tMO[7]\n\tMO[11]\n\tMO[13]\n"),
				run("SimpleAddList_Reflection", "", "Simple List\nList:\n\tMO[1]\n\tMO[3]\n\tMO[5]\n"),
				run("SimpleInterfacing", "", "Got name: This is type 1\ns1 is This is type 1\nGot name: This is type 2\ns2 is This is type 2\nInvoked: This is type 1\nInvoked: This is type 2\n"),
				run("SimpleLoop", "", "(present): 7\n", "(not present): 0\n", "(present): 7\n", "(not present): -2147483648\n", "(found at index): 2\n", "(found at index): -1\n"),
				run("StackOverflow", "", "TRUE: 1231\nFALSE: 1237\n"),
				run("StringIncrement", "", "Hello World007\t-> Hello World008\n", "Hello World009test\t-> Hello World010test\nHello World-Test\t-> Hello World-Test\n", "ERROR for String [Hello World999test]: java.lang.IllegalStateException", "Hello123 World456\t-> Hello123 World457\n"),
				run("ThreeSevenNine", "", "!dlroW olleH\n", "with [REVERSED_STRINGS]\n\t1876\n", "with [SEMI_ANAGRAMS]\n\t345\n\t16789\n", "\t345\n\t1678\n", "\t34\n\t167\n"),
				run("Ticket", "", "Dear Citizen Knight Peter Lustig,", "This violation occurred in a school zone.", "Your fine is $364 ", "After his marriage, he is now called Peter Dampf\n"),
				run("TicketRunner", "John Smith\nTX123\n1 Main St\nAustin\nTX\n78701\nY\n1\n14\n2021\n30\n60\n", "1/14/2021\nJohn Smith(TDL: TX123)\n1 Main St\nAustin, TX, 78701\n", "Dear Citizen Knight John Smith,", "Your fine is $510 "),
				run("test_2", "", "hi\nbye\n"),
				run("filterstuff.FilterStuff", "", "Pet named 'Kathy': Pet [Name=Kathy, Age=4]\nPet named 'Hans': null\n", "Pet named 'Hans': null\n", "FilterStuff.filterStreams()\nPet named 'Kathy': Pet [Name=Kathy, Age=4]\n", "FilterStuff.filterStreamsWithLambda()\nPet named 'Kathy': Pet [Name=Kathy, Age=4]\n", "java.util.NoSuchElementException: No value present"),
				run("lombok.inheritanceproblem.LombokInheritanceProblem_BaseClass", "", lip + "baseclass." + lip + "baseclass()\n" + lip + "baseclass.method1_normal()\n" + lip + "baseclass.method2_overridden()\n" + lip + "baseclass.method3_final()\nDone.\n"),
				run("lombok.inheritanceproblem.LombokInheritanceProblem_ChildClass", "", lip + "childclass." + lip + "childclass()\n" + lip + "baseclass.method1_normal()\n" + lip + "childclass.method2_overridden()\n" + lip + "baseclass.method3_final()\nDone.\n"),
				run("lombok.inheritanceproblem.LombokInheritanceProblem_Delegator", "", "creating delegate...\n", "calling LombokInheritanceProblem_BaseClass.method2_overridden()...\n" + lip + "baseclass.method2_overridden()\nDone.\n"),
				run("mythread.BetterMyThread2", "", "BetterMyThread2.run()\nBetterMyThread2.run()\n"),
				run("mythread.MyThread", ""),
				run("notmoving.Location2", "w\nw\nd\nS\nx\ne\n", "New location: (0,-1)", "New location: (0,-2)", "New location: (1,-2)", "New location: (1,-1)", "New location: (1,-1)", "Exiting input loop\nApp ended with location: (1,-1)\n"),
				run("prioqueue.PriorityQueueIntegers", "", "STEP 1\n[Empty Queue]\n", "STEP 4\n", "[HEAD][6 @6][7 @7][8 @8][TAIL]\n\nSTEP 5\nPriorityQueueIntegers.sort()\nBefore:\t[HEAD][6 @6][7 @7][8 @1][TAIL]\nAfter:\t[HEAD][8 @1][6 @6][7 @7][TAIL]\n[HEAD][8 @1][6 @6][7 @7][TAIL]\n"),
				run("reflectivecount.ClassIntrospection", "", "Methods of [Account]: 1\n\thello\nVariables of [Account]: 9\n\tlistAuthMethod\n", "\ttxtOtp\n"),
				run("staticcalls.Main", "", "method() called\nmethod2() from BaseClass\n", "Calling obj.sayHello(); ...\nChildClass.sayHello()\n", "Calling BaseClass.sayHello(); ...\nBaseClass.sayHello()\n", "method2() called\n"),
				run("staticcalls.OuterInner", "", "OuterInner.Outer.Inner.method()\n", "OuterInner.Outer.method()\n"),
				run("trait0r.Trait0r", "", "R1: AnalysisTag [mValue=Bier]\nR2: AnalysisTag [mValue=Schnaps]\nR3: AnalysisTag [mValue=Wein]\n"),
				run("trait0r.best.SamePackageIllegalAccessTest", "", "Write access failed as expected\nRead access failed as expected\n"),
				run("userlogin.PasswordHasher", "secret\nabc\n\n", "Password: secret\nHash: daa6eccbb27c5059042fa33121e31acdbba80644\n", "Password: abc\nHash: 18cf4299651dcdf70729f39d36d05c49cc1782d6\n", "App ended.\n"),
				run("variance.TestCoVsConraVariance", ""),
				run("variance.TestWhySuper", ""),
				run("variance.genericlambdas.GenericLamdasUse", ""),
				run("variance.genericlambdas.TestRef", "", "529.0\n529.0\n"),
				run("weirdshop.TestShop", "", "mName=Bier\n\t\tmPrice=2]\tAmount: 20\n", "mName=Wein\n\t\tmPrice=5]\tAmount: 4\n", "mName=Bier\n\t\tmPrice=2]\tAmount: 33\n"));
	}

	/**
	 * Naming each invocation {0} shows the class name, so a failure report shows which program
	 * broke.
	 */
	@ParameterizedTest(name = "{0}") @MethodSource("programs")
	void printsWhatItShould(final String pMain, final String pInput, final String[] pExpected) throws Exception {
		// The class name is completed with the package, and the input string is given to the child
		// as its standard input.
		final Program.Result r = new Program("stackoverflow." + pMain).in(dir).input(pInput).run();
		// ended() must be false for every program here. Elsewhere it is expected true when until
		// stops a run, so these programs must finish by themselves.
		assertFalse(r.ended());
		// With no pieces the in-order check below has nothing to look for. This line makes an
		// empty list mean silence on both streams.
		if (pExpected.length == 0) assertEquals("", r.out() + r.err(), "prints nothing");
		// Standard error is appended after standard output. So an expected stderr piece must come
		// after every stdout piece, whatever order they were actually printed in.
		Texts.assertInOrder(r.out() + r.err(), pExpected);
	}
}
