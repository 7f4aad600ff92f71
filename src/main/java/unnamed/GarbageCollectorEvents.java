/*
 * Registers a listener on each garbage collector MXBean. For every collection it prints the start
 * time, duration, collector name, action and cause, then the used bytes before and after for each
 * memory pool that changed. main then allocates objects forever so that collections keep
 * happening.
 */
package unnamed;

import com.sun.management.GarbageCollectionNotificationInfo;
import com.sun.management.GcInfo;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.util.List;
import java.util.Map;

import javax.management.NotificationEmitter;
import javax.management.openmbean.CompositeData;

public class GarbageCollectorEvents 
	{
		

		public static void main(String[] args) {
			List<GarbageCollectorMXBean> gc = ManagementFactory.getGarbageCollectorMXBeans();
			
			for (GarbageCollectorMXBean b : gc) {
				((NotificationEmitter)b).addNotificationListener((n,handback) -> {
					GarbageCollectionNotificationInfo gcni = GarbageCollectionNotificationInfo.from((CompositeData) n.getUserData());
					GcInfo info = gcni.getGcInfo();
					System.out.printf("%tT.%1$tL %dms %s %s %s%n", info.getStartTime(), info.getDuration(), gcni.getGcName(), gcni.getGcAction(), gcni.getGcCause());

					Map<String, MemoryUsage> before = info.getMemoryUsageBeforeGc();
					// Pools whose used size stayed the same are skipped; each pool name is looked
					// up in the before map.
					info.getMemoryUsageAfterGc().forEach((s,u) -> {
						long bu = before.get(s).getUsed();
						long au = u.getUsed();
						if (bu != au) {
							System.out.println("\t"+ s + " " +bu+ " -> "+ au );
						}
					});
				}, null, b);
			}

			while (true) {
				PREVENT_ESCAPE_ANALYSIS = new Object();
			}
		}

		/**
		 * Each new object is written to this volatile field, so every allocation has a visible
		 * effect and is not dropped as unused.
		 */
		static volatile Object PREVENT_ESCAPE_ANALYSIS;
	
}
