/*
 * Builds, in one constructor pass, the stream graph for a camera configuration: each distinct
 * StreamConfig becomes a GraphStream, each installed group becomes a StreamGroup of fresh
 * StreamInfo objects, and groups listed together in config.streamGroups share one config-group id.
 * Groups are then reordered by stream hint, preferred format, preferred use case and stream mode,
 * and the fields expose both the ordered groups and lookups between configs, infos and streams.
 * All ids come from static counters shared by every instance. findConfig and findGroup scan the
 * built structures by group id, and close releases the collected resources, shutting down
 * executors.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class StreamGraphImpl implements AutoCloseable {
    /**
     * Process-wide counters shared by every instance; ids keep rising across graphs and are never
     * reset, so ids from different graphs do not collide short of int overflow.
     */
    public static final AtomicCounter groupIds = Atomics.atomic(0);
    public static final AtomicCounter streamInfoIds = Atomics.atomic(0);
    public static final AtomicCounter outputIds = Atomics.atomic(0);
    public static final AtomicCounter streamIds = Atomics.atomic(0);
    public static final AtomicCounter configGroupIds = Atomics.atomic(0);
    public static final List preferredFormats = StreamFormat.PREFERRED;
    /**
     * Comparator for groups in the preferred-format tier; streamUseRank plays the same role for
     * the use-case tier.
     */
    public static final CandidateScorer preferredRank = new CandidateScorer((byte) 22);
    public static final List preferredStreamUses = StreamUseCase.PREFERRED;
    public static final CandidateScorer streamUseRank = new CandidateScorer((byte) 23);
    public final GraphConfig config;
    public final List streamOutputs;
    /**
     * Installed groups after both reorder passes; findGroup searches it and allStreams follows its
     * order.
     */
    public final ArrayList sortedGroups;
    /**
     * Maps each installed StreamGroupConfig to its StreamGroup, in installedStreamGroups order;
     * findConfig maps a group id back to its key through it.
     */
    public final LinkedHashMap groupsByConfig;
    /**
     * Every GraphStream, sorted by a CandidateMapper bound to this graph.
     */
    public final List streams;
    /**
     * Maps each StreamInfo to the GraphStream it was built from; a StreamConfig in two groups
     * gives two infos that map to one stream.
     */
    public final LinkedHashMap edgesByStream;
    /**
     * All StreamInfos, flattened group by group in sortedGroups order.
     */
    public final ArrayList allStreams;
    public final ResourceMap resources;

    /**
     * Order matters: streams must exist before infos look them up, and groups must be built before
     * they are sorted and flattened.
     */
    public StreamGraphImpl(CameraInfo devices, GraphConfig config, GraphMetadata metadata, GraphContext context) {
        this.config = config;
        ArrayList graphStreams = new ArrayList<>();
        LinkedHashMap descToStream = new LinkedHashMap<>();
        ArrayList groups = new ArrayList<>();
        LinkedHashMap groupInfosByConfig = new LinkedHashMap<>();
        int sdk = Build.VERSION.SDK_INT;
        // Set only on API 26+ for session mode 0, on devices that CameraInfoChecks does not
        // exclude and whose hardware level is neither LIMITED (0) nor, from API 28, EXTERNAL (4);
        // a missing level counts as neither. When set, typed stream configs keep their format
        // matcher.
        boolean mustRewriteGroupVitality = false;
        if (sdk >= 26 && config.sessionMode == 0 && !CameraInfoChecks.isExcluded(devices)) {
            CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
            CameraInfoImpl info = (CameraInfoImpl) devices;
            Integer level = (Integer) info.get(key);
            if (level == null || level.intValue() != 0) {
                // The EXTERNAL level exists only from API 28, so older devices need just the
                // LIMITED check.
                if (sdk >= 28) {
                    Integer hardwareLevel = (Integer) info.get(key);
                    if (hardwareLevel == null || hardwareLevel.intValue() != 4) {
                        mustRewriteGroupVitality = true;
                    }
                } else {
                    mustRewriteGroupVitality = true;
                }
            }
        }
        // Maps each StreamGroupConfig to a config-group id, and all groups in one inner list of
        // config.streamGroups share it: for example, [[A, B], [C]] gives A and B one id and C a
        // later one.
        LinkedHashMap groupIdsByConfig = new LinkedHashMap<>();
        for (List configGroup : (List<List>) config.streamGroups) {
            // An empty inner list stops construction with an exception, as does a group listed
            // twice anywhere in streamGroups.
            if (configGroup.isEmpty()) {
                Checks.fail("Check failed.");
                throw null;
            }
            Iterable installedGroups = this.config.installedStreamGroups;
            ArrayList installedStreams = new ArrayList<>();
            for (StreamGroupConfig group : (Iterable<StreamGroupConfig>) installedGroups) {
                CollectionAdders.addAll(installedStreams, group.streams);
            }
            ArrayList existingIds = new ArrayList<>();
            int size = installedStreams.size();
            for (int i = 0; i < size; i++) {
                installedStreams.get(i);
            }
            ArrayList usedIds = new ArrayList<>();
            Iterator iterator = existingIds.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                Checks.unreachable();
                throw null;
            }
            AtomicCounter counter = configGroupIds;
            int streamGroupId;
            // take the next id that is not already in use
            for (streamGroupId = AtomicCounter.UPDATER.incrementAndGet(counter); usedIds.contains(streamGroupId); streamGroupId = AtomicCounter.UPDATER.incrementAndGet(counter)) {}
            for (StreamGroupConfig group : (List<StreamGroupConfig>) configGroup) {
                if (groupIdsByConfig.containsKey(group)) {
                    Checks.fail("Check failed.");
                    throw null;
                }
                groupIdsByConfig.put(group, streamGroupId);
            }
        }
        // A StreamConfig reached through several installed groups becomes one GraphStream, keyed
        // by StreamConfig equality in descToStream.
        for (StreamGroupConfig installedGroup : (List<StreamGroupConfig>) this.config.installedStreamGroups) {
            for (StreamConfig configStream : (List<StreamConfig>) installedGroup.streams) {
                if (descToStream.containsKey(configStream)) {
                    continue;
                }
                int id = AtomicCounter.UPDATER.incrementAndGet(streamIds);
                Size streamSize = configStream.size;
                int useCase = configStream.useCase;
                String debugName = configStream.name;
                // Streams without a name are labeled with the camera id.
                if (debugName == null) {
                    debugName = this.config.cameraId;
                }
                // Null when the installed group appears in no streamGroups list.
                Integer configGroupId = (Integer) groupIdsByConfig.get(installedGroup);
                // The format matcher survives only when the device check set the flag and the
                // config is a TypedStreamConfig; otherwise it is null.
                StreamFormat matcher = mustRewriteGroupVitality ? configStream instanceof TypedStreamConfig ? ((TypedStreamConfig) configStream).matcher : null : null;
                GraphStream stream = new GraphStream(id, streamSize, useCase, debugName, configGroupId, matcher, configStream.outputKind, configStream.outputTarget, configStream.streamHint, configStream.streamMode, configStream.extras);
                descToStream.put(configStream, stream);
                graphStreams.add(stream);
            }
        }
        // Second pass over the same installed groups: every StreamConfig was registered above, so
        // each lookup below finds a stream.
        LinkedHashMap streamsByInfo = new LinkedHashMap<>();
        int installedCount = this.config.installedStreamGroups.size();
        for (int i = 0; i < installedCount; i++) {
            StreamGroupConfig streamGroup = (StreamGroupConfig) this.config.installedStreamGroups.get(i);
            Iterable groupStreams = streamGroup.streams;
            ArrayList streamInfos = new ArrayList<>(CollectionSizes.sizeOrDefault(groupStreams, 10));
            for (StreamConfig configStream : (Iterable<StreamConfig>) groupStreams) {
                Object streamObj = descToStream.get(configStream);
                streamObj.getClass();
                GraphStream graphStream = (GraphStream) streamObj;
                // Each group gets its own StreamInfo with a fresh id, even for a stream shared
                // with another group, so streamsByInfo can map many infos to one stream.
                int id = AtomicCounter.UPDATER.incrementAndGet(streamInfoIds);
                StreamInfo streamInfo = new StreamInfo(id, graphStream.useCase, graphStream.matcher, graphStream.outputTarget, graphStream.outputKind, graphStream.streamHint, graphStream.streamMode, graphStream.size, graphStream.name);
                streamsByInfo.put(streamInfo, graphStream);
                streamInfos.add(streamInfo);
            }
            int groupId = AtomicCounter.UPDATER.incrementAndGet(groupIds);
            StreamGroup streamGroupInfo = new StreamGroup(groupId, streamInfos);
            groupInfosByConfig.put(streamGroup, streamGroupInfo);
            groups.add(streamGroupInfo);
            // Infos can point back to their group only after the group exists, hence this separate
            // loop.
            int infoCount = streamInfos.size();
            for (int j = 0; j < infoCount; j++) {
                ((StreamInfo) streamInfos.get(j)).group = streamGroupInfo;
            }
            // Each GraphStream records every group that contains it; a config listed twice in one
            // group adds that group twice.
            for (StreamConfig configStream : (List<StreamConfig>) streamGroup.streams) {
                Object sharedStreamObj = descToStream.get(configStream);
                sharedStreamObj.getClass();
                ((GraphStream) sharedStreamObj).groups.add(streamGroupInfo);
            }
        }
        ArrayList outputConfigs = this.config.outputConfigs;
        List outputs;
        // One OutputInfo per output config. Without output configs the empty list is used.
        if (outputConfigs != null) {
            ArrayList outputList = new ArrayList<>(CollectionSizes.sizeOrDefault(outputConfigs, 10));
            outputs = outputList;
            int outputCount = outputConfigs.size();
            for (int i = 0; i < outputCount; i++) {
                OutputConfig outputConfig = (OutputConfig) outputConfigs.get(i);
                int outputId = AtomicCounter.UPDATER.incrementAndGet(outputIds);
                // The id is taken before this null check, so a null entry consumes an id and then
                // throws NullPointerException.
                outputConfig.getClass();
                outputList.add(new OutputInfo(outputId, outputConfig.count));
            }
        } else {
            outputs = EmptyItems.INSTANCE;
        }
        this.streamOutputs = outputs;
        // Groups holding a stream with hint 1 come first; failing that, preferred formats, then preferred use cases.
        ArrayList hint1Groups = new ArrayList<>();
        ArrayList nonHint1Groups = new ArrayList<>();
        // Each tier is a stable partition that keeps relative order within both halves, e.g. [G1,
        // G2 (hint 1), G3 (hint 1)] becomes [G2, G3, G1].
        for (Object element : groups) {
            ArrayList groupInfos = ((StreamGroup) element).streams;
            boolean hasHint1 = false;
            if (!groupInfos.isEmpty()) {
                for (Object info : groupInfos) {
                    StreamHint hint = ((StreamInfo) info).streamHint;
                    if (hint != null && StreamHint.same(hint.value, 1L)) {
                        hasHint1 = true;
                        break;
                    }
                }
            }
            if (hasHint1) {
                hint1Groups.add(element);
            } else {
                nonHint1Groups.add(element);
            }
        }
        // Hint-1 groups are not sorted further, and the format and use-case tiers are consulted
        // only when no group has hint 1.
        if (!hint1Groups.isEmpty()) {
            groups = CollectionOps.plus(hint1Groups, nonHint1Groups);
        } else {
            ArrayList formatGroups = new ArrayList<>();
            ArrayList nonFormatGroups = new ArrayList<>();
            for (Object element : groups) {
                ArrayList groupInfos = ((StreamGroup) element).streams;
                boolean hasPreferredFormat = false;
                if (!groupInfos.isEmpty()) {
                    for (Object info : groupInfos) {
                        // The matcher here is null unless the device check above set the flag.
                        if (CollectionOps.contains(preferredFormats, ((StreamInfo) info).matcher)) {
                            hasPreferredFormat = true;
                            break;
                        }
                    }
                }
                if (hasPreferredFormat) {
                    formatGroups.add(element);
                } else {
                    nonFormatGroups.add(element);
                }
            }
            if (!formatGroups.isEmpty()) {
                // Preferred-format groups are ordered by preferredRank, and the rest keep their
                // order behind them.
                groups = CollectionOps.plus(CollectionOps.sortedWith(formatGroups, preferredRank), nonFormatGroups);
            } else {
                ArrayList useCaseGroups = new ArrayList<>();
                ArrayList nonUseCaseGroups = new ArrayList<>();
                for (Object element : groups) {
                    ArrayList groupInfos = ((StreamGroup) element).streams;
                    boolean hasPreferredUseCase = false;
                    if (!groupInfos.isEmpty()) {
                        for (Object info : groupInfos) {
                            StreamUseCase streamUseCase = new StreamUseCase(((StreamInfo) info).useCase);
                            if (preferredStreamUses.contains(streamUseCase)) {
                                hasPreferredUseCase = true;
                                break;
                            }
                        }
                    }
                    if (hasPreferredUseCase) {
                        useCaseGroups.add(element);
                    } else {
                        nonUseCaseGroups.add(element);
                    }
                }
                // If no group matches any tier, the order from installedStreamGroups is kept.
                if (!useCaseGroups.isEmpty()) {
                    groups = CollectionOps.plus(CollectionOps.sortedWith(useCaseGroups, streamUseRank), nonUseCaseGroups);
                }
            }
        }
        // Groups holding a stream with hint 3 go last; failing that, groups holding a stream with mode 1.
        ArrayList hint3Groups = new ArrayList<>();
        ArrayList nonHint3Groups = new ArrayList<>();
        // This pass runs on the result of the first, so a group with both hint 1 and hint 3 ends
        // up last.
        for (Object element : groups) {
            ArrayList groupInfos = ((StreamGroup) element).streams;
            boolean hasHint3 = false;
            if (!groupInfos.isEmpty()) {
                for (Object info : groupInfos) {
                    StreamHint hint = ((StreamInfo) info).streamHint;
                    if (hint != null && StreamHint.same(hint.value, 3L)) {
                        hasHint3 = true;
                        break;
                    }
                }
            }
            if (hasHint3) {
                hint3Groups.add(element);
            } else {
                nonHint3Groups.add(element);
            }
        }
        if (!hint3Groups.isEmpty()) {
            groups = CollectionOps.plus(nonHint3Groups, hint3Groups);
        } else {
            ArrayList mode1Groups = new ArrayList<>();
            ArrayList nonMode1Groups = new ArrayList<>();
            for (Object element : groups) {
                ArrayList groupInfos = ((StreamGroup) element).streams;
                boolean hasMode1 = false;
                if (!groupInfos.isEmpty()) {
                    for (Object info : groupInfos) {
                        StreamMode mode = ((StreamInfo) info).streamMode;
                        if (mode != null && StreamMode.same(mode.value, 1L)) {
                            hasMode1 = true;
                            break;
                        }
                    }
                }
                if (hasMode1) {
                    mode1Groups.add(element);
                } else {
                    nonMode1Groups.add(element);
                }
            }
            // Mode-1 groups move back only when no group has hint 3; otherwise the hint-3 order
            // stands.
            if (!mode1Groups.isEmpty()) {
                groups = CollectionOps.plus(nonMode1Groups, mode1Groups);
            }
        }
        this.sortedGroups = groups;
        ArrayList groupKeys = new ArrayList<>(CollectionSizes.sizeOrDefault(this.sortedGroups, 10));
        int sortedCount = this.sortedGroups.size();
        for (int i = 0; i < sortedCount; i++) {
            groupKeys.add(new StreamGroupKey(((StreamGroup) this.sortedGroups.get(i)).id));
        }
        CollectionOps.toSet(groupKeys);
        this.groupsByConfig = groupInfosByConfig;
        // The comparator receives this graph while streams, edgesByStream, allStreams and
        // resources are still unset.
        this.streams = CollectionOps.sortedWith(graphStreams, new CandidateMapper(this, (byte) 9));
        this.edgesByStream = streamsByInfo;
        ArrayList orderedInfos = new ArrayList<>();
        // Reuses sortedCount from above, which is still the size of sortedGroups.
        for (int i = 0; i < sortedCount; i++) {
            CollectionAdders.addAll(orderedInfos, ((StreamGroup) this.sortedGroups.get(i)).streams);
        }
        this.allStreams = orderedInfos;
        ResourceMap resourceList = new ResourceMap();
        for (StreamGroupConfig installedGroup : (List<StreamGroupConfig>) this.config.installedStreamGroups) {
            installedGroup.getClass();
        }
        this.resources = resourceList.build();
    }

    /**
     * Linear scan of groupsByConfig for the StreamGroup with this id, returning its config or
     * null; group ids come from one counter, so at most one entry matches barring overflow.
     */
    public final StreamGroupConfig findConfig(int id) {
        Object found;
        Iterator it = ((Iterable) this.groupsByConfig.entrySet()).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            Map.Entry entry = (Map.Entry) found;
            if (((StreamGroup) entry.getValue()).id == id) {
                break;
            }
        }
        Map.Entry match = (Map.Entry) found;
        if (match == null) {
            return null;
        }
        return (StreamGroupConfig) match.getKey();
    }

    /**
     * Same scan over sortedGroups, returning the group or null when no id matches.
     */
    public final StreamGroup findGroup(int id) {
        Object found;
        Iterator it = this.sortedGroups.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            StreamGroup group = (StreamGroup) found;
            if (group.id == id) {
                break;
            }
        }
        return (StreamGroup) found;
    }

    /**
     * Closes AutoCloseable resources directly; any other value must be an ExecutorService,
     * otherwise Checks.unreachable is called and the loop ends.
     */
    @Override
    public final void close() {
        for (CloseableResource resource : (Iterable<CloseableResource>) (ResourceValues) this.resources.values()) {
            if (resource instanceof AutoCloseable) {
                resource.close();
                continue;
            }
            if (!(resource instanceof ExecutorService)) {
                Checks.unreachable();
                break;
            }
            ExecutorService executor = (ExecutorService) resource;
            // The common ForkJoinPool is shared process-wide and is not shut down by shutdown(),
            // so it is skipped.
            if (executor == ForkJoinPool.commonPool()) {
                continue;
            }
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean interrupted = false;
                // Waits in one-day chunks until terminated; the first interrupt escalates to
                // shutdownNow once, later interrupts are absorbed, and the waiting continues.
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status swallowed by the wait, so callers can still see
                // it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Prints the config-to-group map, so the output grows with the number of installed groups.
        return "StreamGraph(" + this.groupsByConfig + ")";
    }
}
