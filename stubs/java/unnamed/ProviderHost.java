// Stands in for a renamed library's provider host (unknown): reaches the owner whose provider list it joins.
package unnamed;

import java.util.List;

public interface ProviderHost {
    ProviderHost owner();

    List<ProviderEntry> providers();
}
