package com.commonlib.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work on a small shared thread pool. */
public class tggThreadManager {

    private static final tggThreadManager instance = new tggThreadManager();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static tggThreadManager getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
