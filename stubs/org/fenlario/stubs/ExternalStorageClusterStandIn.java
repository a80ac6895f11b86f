package org.fenlario.stubs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ExternalStorageController;
import org.fenlario.header.storage.addon.primary.StorageCapacity;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;
import org.fenlario.header.volume.VolumeStats;

/**
 * Stands in for the external block-storage cluster that external primary storages drive. It keeps
 * in memory its volumes and snapshots ("volume@name") by install path, each with its size, the
 * bytes it holds, its format and its backing (parent), and works out its capacity from them. Each
 * job finishes when asked, so none is left running to cancel. The VM metadata of each pool is
 * written by the VM service outside this program, so here it starts empty.
 */
public class ExternalStorageClusterStandIn implements ExternalStorageController, ZbsVolumeEncryptionBackend {
    static final long TOTAL_CAPACITY = 1L << 40;

    static class Vol {
        long size;
        long actualSize;
        String format;
        String parent;

        Vol(long size, long actualSize, String format, String parent) {
            this.size = size;
            this.actualSize = actualSize;
            this.format = format;
            this.parent = parent;
        }
    }

    final Map<String, Vol> volumes = new ConcurrentHashMap<>();
    /** By pool url, then VM uuid. */
    public final Map<String, Map<String, String>> vmMetadata = new ConcurrentHashMap<>();

    Vol vol(String path) {
        Vol v = path == null ? null : volumes.get(path);
        if (v == null) {
            throw new IllegalStateException("the storage cluster holds no volume at " + path);
        }
        return v;
    }

    static VolumeStats stats(String path, Vol v) {
        VolumeStats s = new VolumeStats();
        s.setInstallPath(path);
        s.setSize(v.size);
        s.setActualSize(v.actualSize);
        s.setFormat(v.format);
        return s;
    }

    VolumeStats add(String path, Vol v) {
        if (volumes.putIfAbsent(path, v) != null) {
            throw new IllegalStateException("the storage cluster already holds a volume at " + path);
        }
        return stats(path, v);
    }

    /** A full copy of path: its own bytes and those of its backing chain, with no backing. */
    Vol flat(String path) {
        long sum = 0;
        for (String p = path; p != null; p = vol(p).parent) {
            sum += vol(p).actualSize;
        }
        return new Vol(vol(path).size, Math.min(sum, vol(path).size), vol(path).format, null);
    }

    long available() {
        return TOTAL_CAPACITY - volumes.values().stream().mapToLong(v -> v.actualSize).sum();
    }

    static <T> void answer(ReturnValueCompletion<T> completion, Supplier<T> work) {
        T value;
        try {
            value = work.get();
        } catch (IllegalStateException e) {
            completion.fail(Platform.operr("%s", e.getMessage()));
            return;
        }
        completion.success(value);
    }

    static void answer(Completion completion, Runnable work) {
        try {
            work.run();
        } catch (IllegalStateException e) {
            completion.fail(Platform.operr("%s", e.getMessage()));
            return;
        }
        completion.success();
    }

    Map<String, String> vmMetadata(String url) {
        return vmMetadata.computeIfAbsent(url, u -> new ConcurrentHashMap<>());
    }

    @Override
    public void connect(String url, ReturnValueCompletion<StorageCapacity> completion) {
        answer(completion, () -> {
            if (url == null || !url.contains("://")) {
                throw new IllegalStateException("the storage cluster has no pool at " + url);
            }
            StorageCapacity capacity = new StorageCapacity();
            capacity.setTotalCapacity(TOTAL_CAPACITY);
            capacity.setAvailableCapacity(available());
            return capacity;
        });
    }

    @Override
    public void createVolume(String installPath, CreateVolumeSpec spec, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> add(installPath, new Vol(spec.getSize(), 0, "raw", null)));
    }

    @Override
    public void cloneVolume(String srcInstallPath, String installPath, CreateVolumeSpec spec, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            Vol src = vol(srcInstallPath);
            return add(installPath, new Vol(Math.max(src.size, spec.getSize()), 0, src.format, srcInstallPath));
        });
    }

    @Override
    public void copyVolume(String srcInstallPath, String installPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> add(installPath, flat(srcInstallPath)));
    }

    @Override
    public void download(String url, String installPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            VolumeStats bits = Platform.getComponent(BackupStorageStandIn.class).images.get(String.valueOf(url));
            if (bits == null) {
                throw new IllegalStateException("the backup storage holds nothing at " + url);
            }
            return add(installPath, new Vol(bits.getSize(), bits.getActualSize(), bits.getFormat(), null));
        });
    }

    @Override
    public void upload(String installPath, String url, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            VolumeStats bits = stats(url, flat(installPath));
            Platform.getComponent(BackupStorageStandIn.class).images.put(url, bits);
            return bits;
        });
    }

    @Override
    public void stats(String installPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> stats(installPath, vol(installPath)));
    }

    @Override
    public void getParent(String installPath, ReturnValueCompletion<String> completion) {
        answer(completion, () -> vol(installPath).parent);
    }

    @Override
    public void createSnapshot(String volumeInstallPath, String snapshotInstallPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            Vol v = vol(volumeInstallPath);
            if (!snapshotInstallPath.startsWith(volumeInstallPath + "@")) {
                throw new IllegalStateException("a snapshot of " + volumeInstallPath + " is named " + volumeInstallPath + "@<name>");
            }
            return add(snapshotInstallPath, new Vol(v.size, v.actualSize, v.format, v.parent));
        });
    }

    @Override
    public void revertVolume(String snapshotInstallPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            Vol snapshot = vol(snapshotInstallPath);
            String path = snapshotInstallPath.substring(0, snapshotInstallPath.lastIndexOf('@'));
            Vol v = vol(path);
            v.size = snapshot.size;
            v.actualSize = snapshot.actualSize;
            v.parent = snapshot.parent;
            return stats(path, v);
        });
    }

    @Override
    public void flattenVolume(String installPath, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            volumes.put(installPath, flat(installPath));
            return stats(installPath, vol(installPath));
        });
    }

    @Override
    public void delete(String installPath, Completion completion) {
        answer(completion, () -> {
            vol(installPath);
            volumes.forEach((path, v) -> {
                if (installPath.equals(v.parent) || path.startsWith(installPath + "@")) {
                    throw new IllegalStateException(path + " depends on " + installPath);
                }
            });
            volumes.remove(installPath);
        });
    }

    @Override
    public void rebase(String installPath, String backingInstallPath, Completion completion) {
        answer(completion, () -> {
            vol(backingInstallPath);
            vol(installPath).parent = backingInstallPath;
        });
    }

    @Override
    public void cancelJob(String cancellationApiId, Completion completion) {
        completion.success();
    }

    @Override
    public void scanVmMetadata(String url, ReturnValueCompletion<List<String>> completion) {
        completion.success(List.copyOf(vmMetadata(url).values()));
    }

    @Override
    public void cleanupVmMetadata(String url, Predicate<String> vmInstanceUuidFilter, Completion completion) {
        vmMetadata(url).keySet().removeIf(vmInstanceUuidFilter);
        completion.success();
    }

    @Override
    public void resolveSourceInstallPath(String installPath, String linkedVolumeUuid, ReturnValueCompletion<String> completion) {
        answer(completion, () -> {
            String path = linkedVolumeUuid == null ? installPath : volumes.keySet().stream()
                    .filter(p -> p.endsWith("/volume-" + linkedVolumeUuid)).findFirst().orElse(null);
            vol(path);
            return path;
        });
    }

    @Override
    public void cloneVolumeAsBacking(String srcInstallPath, CreateVolumeSpec dst, ReturnValueCompletion<VolumeStats> completion) {
        answer(completion, () -> {
            String path = dst.getInstallPath() + "-backing";
            VolumeStats backing = add(path, new Vol(vol(srcInstallPath).size, 0, vol(srcInstallPath).format, srcInstallPath));
            backing.setParentUri(path);
            return backing;
        });
    }

    @Override
    public void prepareInstallPath(String installPath, long size, ReturnValueCompletion<String> completion) {
        answer(completion, () -> {
            if (volumes.containsKey(installPath) || size > available()) {
                throw new IllegalStateException("the storage cluster has no room for " + size + " bytes at " + installPath);
            }
            return installPath;
        });
    }

    @Override
    public void deleteLuksBackingVolume(String installPath) {
        volumes.remove(installPath);
    }
}
