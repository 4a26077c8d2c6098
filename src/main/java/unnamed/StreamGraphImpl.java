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

/**
 * Builds the stream graph from a GraphConfig. Every id comes from a static counter, so ids are
 * unique across all instances in the process.
 */
public final class StreamGraphImpl implements AutoCloseable {
    public static final AtomicCounter groupIds = Atomics.atomic(0);
    public static final AtomicCounter streamInfoIds = Atomics.atomic(0);
    public static final AtomicCounter outputIds = Atomics.atomic(0);
    public static final AtomicCounter streamIds = Atomics.atomic(0);
    public static final AtomicCounter configGroupIds = Atomics.atomic(0);
    public static final List preferredFormats = StreamFormat.PREFERRED;
    public static final CandidateScorer preferredRank = new CandidateScorer((byte) 22);
    public static final List preferredStreamUses = StreamUseCase.PREFERRED;
    public static final CandidateScorer streamUseRank = new CandidateScorer((byte) 23);
    public final GraphConfig config;
    public final List streamOutputs;
    public final ArrayList sortedGroups;
    public final LinkedHashMap groupsByConfig;
    public final List streams;
    public final LinkedHashMap edgesByStream;
    public final ArrayList allStreams;
    public final ResourceMap resources;

    public StreamGraphImpl(CameraInfo devices, GraphConfig config, GraphMetadata metadata, GraphContext context) {
        this.config = config;
        ArrayList streams2 = new ArrayList<>();
        LinkedHashMap descToStream = new LinkedHashMap<>();
        ArrayList groups = new ArrayList<>();
        LinkedHashMap groupsByConfig2 = new LinkedHashMap<>();
        int sdk = Build.VERSION.SDK_INT;
        // True only on SDK 26+, with session mode 0 and the device not excluded. The hardware
        // level must not be 0, and on SDK 28+ also not 4; a missing level passes both tests. Only
        // when true do streams keep their TypedStreamConfig matcher.
        boolean mustRewriteGroupVitality = false;
        if (sdk >= 26 && config.sessionMode == 0 && !CameraInfoChecks.isExcluded(devices)) {
            CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
            CameraInfoImpl info = (CameraInfoImpl) devices;
            Integer level = (Integer) info.get(key);
            if (level == null || level.intValue() != 0) {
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
        LinkedHashMap groupIdsByConfig = new LinkedHashMap<>();
        // All groups in one inner list share one fresh group id. An empty list, or a group listed
        // twice, fails the check.
        for (List configGroup : (List<List>) config.streamGroups) {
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
        for (StreamGroupConfig configGroup2 : (List<StreamGroupConfig>) this.config.installedStreamGroups) {
            for (StreamConfig configStream : (List<StreamConfig>) configGroup2.streams) {
                // A StreamConfig shared by several installed groups becomes a single GraphStream.
                // It takes the id of the first group it appears in.
                if (descToStream.containsKey(configStream)) {
                    continue;
                }
                int id = AtomicCounter.UPDATER.incrementAndGet(streamIds);
                Size streamSize = configStream.size;
                int useCase = configStream.useCase;
                String debugName = configStream.name;
                // A stream without a name is labelled with the camera id.
                if (debugName == null) {
                    debugName = this.config.cameraId;
                }
                // Null when this group is not listed in streamGroups.
                Integer num = (Integer) groupIdsByConfig.get(configGroup2);
                StreamFormat matcher = mustRewriteGroupVitality ? configStream instanceof TypedStreamConfig ? ((TypedStreamConfig) configStream).matcher : null : null;
                GraphStream stream = new GraphStream(id, streamSize, useCase, debugName, num, matcher, configStream.outputKind, configStream.outputTarget, configStream.streamHint, configStream.streamMode, configStream.extras);
                descToStream.put(configStream, stream);
                streams2.add(stream);
            }
        }
        LinkedHashMap edgesByStream2 = new LinkedHashMap<>();
        int installedCount = this.config.installedStreamGroups.size();
        for (int i = 0; i < installedCount; i++) {
            StreamGroupConfig streamGroup = (StreamGroupConfig) this.config.installedStreamGroups.get(i);
            Iterable groupStreams = streamGroup.streams;
            ArrayList streamInfos = new ArrayList<>(CollectionSizes.sizeOrDefault(groupStreams, 10));
            // One StreamInfo is made per occurrence of a stream in a group, each with its own id.
            // A stream in two groups therefore gets two StreamInfos mapped to the same
            // GraphStream.
            for (StreamConfig configStream : (Iterable<StreamConfig>) groupStreams) {
                Object obj = descToStream.get(configStream);
                // Cannot be null here: the previous loop made a GraphStream for every stream of
                // the same installed groups.
                obj.getClass();
                GraphStream stream2 = (GraphStream) obj;
                int id = AtomicCounter.UPDATER.incrementAndGet(streamInfoIds);
                StreamInfo streamInfo = new StreamInfo(id, stream2.useCase, stream2.matcher, stream2.outputTarget, stream2.outputKind, stream2.streamHint, stream2.streamMode, stream2.size, stream2.name);
                edgesByStream2.put(streamInfo, stream2);
                streamInfos.add(streamInfo);
            }
            int groupId = AtomicCounter.UPDATER.incrementAndGet(groupIds);
            StreamGroup streamGroupInfo = new StreamGroup(groupId, streamInfos);
            groupsByConfig2.put(streamGroup, streamGroupInfo);
            groups.add(streamGroupInfo);
            int infoCount = streamInfos.size();
            for (int j = 0; j < infoCount; j++) {
                ((StreamInfo) streamInfos.get(j)).group = streamGroupInfo;
            }
            // A shared GraphStream collects every group that contains it.
            for (StreamConfig configStream : (List<StreamConfig>) streamGroup.streams) {
                Object obj2 = descToStream.get(configStream);
                obj2.getClass();
                ((GraphStream) obj2).groups.add(streamGroupInfo);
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
                OutputConfig c = (OutputConfig) outputConfigs.get(i);
                int id2 = AtomicCounter.UPDATER.incrementAndGet(outputIds);
                c.getClass();
                outputList.add(new OutputInfo(id2, c.count));
            }
        } else {
            outputs = EmptyItems.INSTANCE;
        }
        this.streamOutputs = outputs;
        // Groups holding a stream with hint 1 come first; failing that, preferred formats, then preferred use cases.
        ArrayList collection = new ArrayList<>();
        ArrayList collection2 = new ArrayList<>();
        // Each split is stable: the chosen groups move to the front and the rest keep their order.
        for (Object element : groups) {
            ArrayList list5 = ((StreamGroup) element).streams;
            boolean z = false;
            if (!list5.isEmpty()) {
                for (Object info : list5) {
                    StreamHint hint = ((StreamInfo) info).streamHint;
                    if (hint != null && StreamHint.same(hint.value, 1L)) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                collection.add(element);
            } else {
                collection2.add(element);
            }
        }
        if (!collection.isEmpty()) {
            groups = CollectionOps.plus(collection, collection2);
        } else {
            ArrayList collection3 = new ArrayList<>();
            ArrayList collection4 = new ArrayList<>();
            for (Object element : groups) {
                ArrayList list6 = ((StreamGroup) element).streams;
                boolean z2 = false;
                if (!list6.isEmpty()) {
                    for (Object info : list6) {
                        if (CollectionOps.contains(preferredFormats, ((StreamInfo) info).matcher)) {
                            z2 = true;
                            break;
                        }
                    }
                }
                if (z2) {
                    collection3.add(element);
                } else {
                    collection4.add(element);
                }
            }
            // Only the matching part is sorted by preferredRank. Matchers are null unless
            // mustRewriteGroupVitality, so this step can only act when that flag is set.
            if (!collection3.isEmpty()) {
                groups = CollectionOps.plus(CollectionOps.sortedWith(collection3, preferredRank), collection4);
            } else {
                ArrayList collection5 = new ArrayList<>();
                ArrayList collection6 = new ArrayList<>();
                for (Object element : groups) {
                    ArrayList list7 = ((StreamGroup) element).streams;
                    boolean z3 = false;
                    if (!list7.isEmpty()) {
                        for (Object info : list7) {
                            StreamUseCase streamUseCase = new StreamUseCase(((StreamInfo) info).useCase);
                            if (preferredStreamUses.contains(streamUseCase)) {
                                z3 = true;
                                break;
                            }
                        }
                    }
                    if (z3) {
                        collection5.add(element);
                    } else {
                        collection6.add(element);
                    }
                }
                // If no group has a preferred use case either, the order is left as built.
                if (!collection5.isEmpty()) {
                    groups = CollectionOps.plus(CollectionOps.sortedWith(collection5, streamUseRank), collection6);
                }
            }
        }
        // Groups holding a stream with hint 3 go last; failing that, groups holding a stream with mode 1.
        ArrayList collection7 = new ArrayList<>();
        ArrayList collection8 = new ArrayList<>();
        for (Object element : groups) {
            ArrayList list8 = ((StreamGroup) element).streams;
            boolean z4 = false;
            if (!list8.isEmpty()) {
                for (Object info : list8) {
                    StreamHint hint = ((StreamInfo) info).streamHint;
                    if (hint != null && StreamHint.same(hint.value, 3L)) {
                        z4 = true;
                        break;
                    }
                }
            }
            if (z4) {
                collection7.add(element);
            } else {
                collection8.add(element);
            }
        }
        // Moves groups to the back with order kept. For example [A with hint 1, B, C with hint 3]
        // stays [A, B, C], and [C with hint 3, A, B] becomes [A, B, C].
        if (!collection7.isEmpty()) {
            groups = CollectionOps.plus(collection8, collection7);
        } else {
            ArrayList collection9 = new ArrayList<>();
            ArrayList collection10 = new ArrayList<>();
            for (Object element : groups) {
                ArrayList list9 = ((StreamGroup) element).streams;
                boolean z5 = false;
                if (!list9.isEmpty()) {
                    for (Object info : list9) {
                        StreamMode mode = ((StreamInfo) info).streamMode;
                        if (mode != null && StreamMode.same(mode.value, 1L)) {
                            z5 = true;
                            break;
                        }
                    }
                }
                if (z5) {
                    collection9.add(element);
                } else {
                    collection10.add(element);
                }
            }
            if (!collection9.isEmpty()) {
                groups = CollectionOps.plus(collection10, collection9);
            }
        }
        this.sortedGroups = groups;
        ArrayList groupKeys = new ArrayList<>(CollectionSizes.sizeOrDefault(this.sortedGroups, 10));
        int sortedCount = this.sortedGroups.size();
        for (int i = 0; i < sortedCount; i++) {
            groupKeys.add(new StreamGroupKey(((StreamGroup) this.sortedGroups.get(i)).id));
        }
        CollectionOps.toSet(groupKeys);
        this.groupsByConfig = groupsByConfig2;
        // The streams list is sorted on its own and does not follow the group order.
        this.streams = CollectionOps.sortedWith(streams2, new CandidateMapper(this, (byte) 9));
        this.edgesByStream = edgesByStream2;
        // Collects StreamInfos in sorted group order, so a stream shared by two groups appears
        // twice.
        ArrayList collection11 = new ArrayList<>();
        for (int i = 0; i < sortedCount; i++) {
            CollectionAdders.addAll(collection11, ((StreamGroup) this.sortedGroups.get(i)).streams);
        }
        this.allStreams = collection11;
        ResourceMap resourceList = new ResourceMap();
        for (StreamGroupConfig streamGroup7 : (List<StreamGroupConfig>) this.config.installedStreamGroups) {
            streamGroup7.getClass();
        }
        this.resources = resourceList.build();
    }

    /**
     * Linear scan in insertion order; returns null when no group has this id.
     */
    public final StreamGroupConfig findConfig(int id) {
        Object obj;
        Iterator it = ((Iterable) this.groupsByConfig.entrySet()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Map.Entry entry = (Map.Entry) obj;
            if (((StreamGroup) entry.getValue()).id == id) {
                break;
            }
        }
        Map.Entry match = (Map.Entry) obj;
        if (match == null) {
            return null;
        }
        return (StreamGroupConfig) match.getKey();
    }

    /**
     * Searches the sorted groups; returns null when none matches.
     */
    public final StreamGroup findGroup(int id) {
        Object obj;
        Iterator it = this.sortedGroups.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            StreamGroup group = (StreamGroup) obj;
            if (group.id == id) {
                break;
            }
        }
        return (StreamGroup) obj;
    }

    @Override
    public final void close() {
        for (CloseableResource resource : (Iterable<CloseableResource>) (ResourceValues) this.resources.values()) {
            // AutoCloseable is tested first, so a resource that is both AutoCloseable and an
            // executor is only closed, not shut down.
            if (resource instanceof AutoCloseable) {
                resource.close();
                continue;
            }
            // Any other kind of resource stops the loop at the unreachable check.
            if (!(resource instanceof ExecutorService)) {
                Checks.unreachable();
                break;
            }
            ExecutorService executor = (ExecutorService) resource;
            // The common pool is shared and cannot be shut down, so it is skipped.
            if (executor == ForkJoinPool.commonPool()) {
                continue;
            }
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean interrupted = false;
                // Waits in one-day steps until the executor terminates. Only the first interrupt
                // triggers shutdownNow; later ones are absorbed.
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
                // The swallowed interrupt is restored so callers still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "StreamGraph(" + this.groupsByConfig + ")";
    }
}
