/*
 * Annotation processor that only traces its own lifecycle: each call logs its name to standard
 * output and to a file that the constructor opens, and process lists the elements carrying each
 * requested annotation. Because both getters are overridden, the compiler sees their answers
 * rather than the class-level annotations, so the supported types are the two Lombok annotations.
 */
package stackoverflow.lombok.inheritanceproblem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

import lombok.experimental.ExtensionMethod;
import lombok.experimental.UtilityClass;

@SupportedAnnotationTypes(("com.baeldung.annotation.processor.BuilderProperty"))
@SupportedSourceVersion(SourceVersion.RELEASE_8)
public class JcAnnotationPreProcessor extends AbstractProcessor {
	
	private final FileOutputStream mFOS;
	
	/**
	 * Opening the log file here means the processor cannot be created at all if that file cannot
	 * be opened, because the FileNotFoundException propagates.
	 */
	public JcAnnotationPreProcessor() throws FileNotFoundException {
		super();
		mFOS = new FileOutputStream(new File("D:\\JcAPP.txt"));
		log("JcAnnotationPreProcessor.JcAnnotationPreProcessor()");
	}
	
	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		super.init(processingEnv);
		log("JcAnnotationPreProcessor.init(" + processingEnv + ")");
	}
	
	@Override
	public Set<String> getSupportedAnnotationTypes() {
		log("JcAnnotationPreProcessor.getSupportedAnnotationTypes()");
		final HashSet<String> ret = new HashSet<>();
		ret.add(ExtensionMethod.class.getCanonicalName());
		ret.add(UtilityClass.class.getCanonicalName());
		return ret;
	}
	
	@Override
	public SourceVersion getSupportedSourceVersion() {
		log("JcAnnotationPreProcessor.getSupportedSourceVersion()");
		// Overrides the version in the class annotation and reports the oldest source level.
		return SourceVersion.RELEASE_0;
	}
	
	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		// Printed directly rather than through log, so this line reaches only the console and not
		// the file.
		System.out.println("JcAnnotationPreProcessor.process(" + roundEnv + ")");
		
		for (final TypeElement annotation : annotations) {
			log("Annot: " + annotation);
			
			final Set<?> annotatedElements = roundEnv.getElementsAnnotatedWith(annotation);
			
			for (final Object annotatedElement : annotatedElements) {
				log("\tannotatedElement: " + annotatedElement);
			}
		}
		
		// Returning false leaves the annotations unclaimed, so other processors still receive
		// them.
		return false;
	}
	
	/**
	 * Write failures are printed and swallowed, so logging never stops compilation; the bytes use
	 * the platform default charset.
	 */
	public void log(String pMessage) {
		System.out.println(pMessage);
		try {
			mFOS.write((pMessage + "\n").getBytes());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
