/*
 * Builds and starts one capture attempt as a chain of futures. Each apply call assembles a fresh
 * context and tracker from the owner pipeline's configuration, picks this attempt's stages, and
 * runs the steps in order on the configuration's executor. The fields are fixed at construction,
 * so every call repeats the same attempt, limit and priority.
 */
package app.bridge;

import java.util.List;
import java.util.concurrent.Executor;

import app.async.Future;
import app.compat.Tracker;
import app.futures.Chain;
import app.futures.Function;
import app.futures.Futures;

public final class ScheduledTaskFunction implements Function {
    public final Pipeline owner;
    public final List items;
    public final int attempt;
    public final int limit;
    public final int priority;

    public ScheduledTaskFunction(Pipeline pipeline, List items, int attempt, int limit, int priority) {
        this.owner = pipeline;
        this.items = items;
        this.attempt = attempt;
        this.limit = limit;
        this.priority = priority;
    }

    @Override
    public final Future apply(Object object) {
        Pipeline pipeline = this.owner;
        List items = this.items;
        int attempt = this.attempt;
        int limit = this.limit;
        int priority = this.priority;
        Void unused = (Void) object;
        ResultUtils config = pipeline.config;
        Tracker tracker = new Tracker(config.quirks);
        ResultUtils.Context context = new ResultUtils.Context(config.template, config.executor, config.control, config.legacy, tracker);
        // Only attempt 0 gets a Reset stage, placed ahead of the other stages.
        if (attempt == 0) {
            ResultUtils.Reset reset = new ResultUtils.Reset(config.control);
            context.stages.add(reset);
        }
        // The flag stage is chosen when the torch quirk is on, the template is 3 or the priority
        // is 1. For example, template 1, priority 0 and no quirk take the Action stage.
        if (!(!config.torchQuirk.enabled && config.template != 3 && priority != 1)) {
            ResultUtils.ResultFlags resultFlags = new ResultUtils.ResultFlags(config.control, limit, config.executor);
            context.stages.add(resultFlags);
        } else {
            ResultUtils.Action action = new ResultUtils.Action(config.control, limit, tracker);
            context.stages.add(action);
        }
        Future immediate = Futures.immediate(null);
        // With stages present, the chain waits for a capture result only if the combined stage
        // needs one, then runs ResolveStep and ReadyStep. FinishStep, given the items and limit,
        // always runs last.
        Chain chain = Chain.from(!context.stages.isEmpty()
                ? Chain.from(context.combinedStage.isResultNeeded()
                        ? ResultUtils.waitForResult(0L, context.control, null)
                        : Futures.immediate(null))
                        .transform(new ResolveStep(context, limit), context.executor)
                        .transform(new ReadyStep(context, 0), context.executor)
                : immediate).transform(new FinishStep(context, items, limit), context.executor);
        androidx.activity.PostCaptureRunnable completion = new androidx.activity.PostCaptureRunnable(context, 1);
        Executor executor = context.executor;
        // Runs the post-capture task with code 1 on the context's executor once the chain settles,
        // whether it succeeds or fails.
        chain.future.addListener(completion, executor);
        return Futures.wrap(chain);
    }
}
