package com.elbedor.contentnode.publish;

import com.elbedor.lib.log.NodeLogger;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * 1 minute load average, looked up via reflection if available
 */
public class AverageSystemLoadMonitor implements LoadMonitor {

    /**
     * An instance of OperatingSystemMXBean. Will be initialized in the constructor if available.
     */
    private Object operatingSystemMXBean = null;
    
    /**
     * The java.lang.management.OperatingSystemMXBean class. Will be loaded in the constructor if available.
     */
    private Class operatingSystemMXBeanClass = null;
    
    /**
     * The java.lang.management.OperatingSystemMXBean.getSystemLoadAverage method. Will be loaded in the constructor if available.
     */
	private Method getSystemLoadAverage = null;
    
    /**
     * Logger
     */
    private static Logger logger = NodeLogger.getLogger(AverageSystemLoadMonitor.class);

    /**
     * Create a new average load monitor
     */
    public AverageSystemLoadMonitor() {
        // Every class and method is looked up by reflection, so this class loads even where
        // java.lang.management is absent. Any failure leaves the fields null and is only logged.
        try {
            Class managementFactoryClass = Class.forName("java.lang.management.ManagementFactory");
            operatingSystemMXBeanClass = Class.forName("java.lang.management.OperatingSystemMXBean");
            Method getOperatingSystemMXBeanMethod = managementFactoryClass.getMethod("getOperatingSystemMXBean", null);
            operatingSystemMXBean = getOperatingSystemMXBeanMethod.invoke(null, null);
            getSystemLoadAverage = operatingSystemMXBeanClass.getMethod("getSystemLoadAverage", null);
        } catch (Exception e) {
            logger.warn(
                "Cannot initialize load motior. Publish balancing will not work, expect high system load.", e);
        }
    }

	public double getLoad() {
        try {
            // If the constructor failed, the method and bean are null, so this throws and the
            // caller gets -1.
            Object load = getSystemLoadAverage.invoke(operatingSystemMXBean, null);
            
            // getSystemLoadAverage returns a primitive double, which invoke hands back boxed as a
            // Double.
            return (Double) load;
        } catch (Exception e) {
        }
        // -1 means no load value could be read.
        return -1;
	}
}
