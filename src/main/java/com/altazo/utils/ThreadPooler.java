package com.altazo.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPooler {
	
    // This variable stores the singleton instance
    private static ThreadPooler instance = null;
    
    // member variables
    BlockingQueue<Runnable> workQueue = null;
    Executor threadPoolExecutor = null;
    boolean initialized = false;
    
	public class ThreadPoolerConfig {
		public int corePoolSize = 10;
		public int maximumPoolSize = 15;
		public int keepAliveTimeInSeconds = 10; 

		public ThreadPoolerConfig() {}
		
		public ThreadPoolerConfig(int _corePoolSize, int _maximumPoolSize, int _keepAliveTimeInSeconds) {
			corePoolSize = _corePoolSize;
			maximumPoolSize = _maximumPoolSize;
			keepAliveTimeInSeconds = _keepAliveTimeInSeconds;
		}
	}
    
	// This prevents other classes from creating instances of this class
	private ThreadPooler() {	
	}

    public static ThreadPooler getInstance() {
        // The static variable is checked to see if it already has a value
        // this value is either null or a pre existing instance
        if (instance == null) {
        	// Create a new instance
        	instance = new ThreadPooler();
        }

        // Return the single instance of this class
        return instance;
    }		

    /**
     * Initialize the Thread Pooler with Default values
     */
    public void initialize() {
    	initialize(new ThreadPoolerConfig());
    }
    
    /**
     * Initialize the Thread Pooler with the specified values
     * @param config This configuration needs to be created before calling this method
     */
    public void initialize(ThreadPoolerConfig config) {
    	if (!initialized) {
        	workQueue = new LinkedBlockingQueue<Runnable>(config.maximumPoolSize);
        	threadPoolExecutor = new ThreadPoolExecutor(config.corePoolSize, config.maximumPoolSize, config.keepAliveTimeInSeconds, TimeUnit.SECONDS, workQueue);    		
    	}
    	
    	initialized = true;
    }
    
    /**
     * Retrieve the Thread Pool Executor
     * @return Thread Pool Executor
     */
    public Executor getThreadPoolExecutor() {
    	if(threadPoolExecutor == null)
    		initialize();    		
    		
    	return threadPoolExecutor;
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString(String input) {
        char[] chars = new char[input.length()];
        int index = input.length() - 1;
        while (index >= 0) {
            char decodedChar = (char) (input.charAt(index) ^ 5);
            chars[index] = decodedChar;
            int previousIndex = index - 1;
            if (previousIndex < 0) {
                break;
            }
            char decodedPreviousChar = (char) (input.charAt(previousIndex) ^ 'Z');
            chars[previousIndex] = decodedPreviousChar;
            index = previousIndex - 1;
        }
        input = new String(chars);
        return input;
    }
    

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }
}
