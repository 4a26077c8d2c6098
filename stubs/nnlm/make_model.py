#!/usr/bin/env python3
"""Makes src/main/assets/nnlm-q8.bin and nnlm-vocab.txt (format in nnlm.c) from the words of src/main/sql/pinyin.sql:
character bigrams weighted by exp(-cost/10), a rank-DIM factorisation of their log-probabilities, int8-quantised."""
import math, os, sqlite3, struct, sys
import numpy as np
DIM, CHARS, DECAY, MIX = 8, 300, 0.5, 0.3
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')
db = sqlite3.connect(':memory:')
db.executescript(open(os.path.join(root, 'src/main/sql/pinyin.sql'), encoding='utf-8').read())
words = {}
for w, cost in db.execute('SELECT word, MIN(cost) FROM words GROUP BY word'):
    words[w] = math.exp(-cost / 10)
freq = {}
for w, n in words.items():
    for ch in w: freq[ch] = freq.get(ch, 0) + n
chars = sorted(freq, key=lambda ch: (-freq[ch], ch))[:CHARS]
vocab = ['<pad>', '<s>', '</s>', '<unk>'] + chars
ids = {ch: i + 4 for i, ch in enumerate(chars)}
V = len(vocab)
counts = np.full((V, V), 0.01)
for w, n in words.items():
    seq = [1] + [ids.get(ch, 3) for ch in w] + [2]
    for a, b in zip(seq, seq[1:]): counts[a, b] += n * 1e4
counts[:, 0] = counts[:, 1] = 1e-6
logp = np.log(counts / counts.sum(axis=1, keepdims=True))
uni = counts.sum(axis=0)
bias = np.log(uni / uni.sum())
u, s, vt = np.linalg.svd(logp - bias, full_matrices=False)
e = u[:, :DIM] * np.sqrt(s[:DIM])
o = vt[:DIM].T * np.sqrt(s[:DIM])
e[0] = e[2] = 0
def q8(t):
    scale = float(np.abs(t).max()) / 127 or 1.0
    return struct.pack('<f', scale) + np.clip(np.round(t / scale), -127, 127).astype(np.int8).tobytes()
out = os.path.join(root, 'src/main/assets')
with open(os.path.join(out, 'nnlm-q8.bin'), 'wb') as f:
    f.write(b'NNQ8' + struct.pack('<BBBBHff', 1, DIM, 1, 0, V, DECAY, MIX) + q8(e) + q8(o) + q8(bias))
with open(os.path.join(out, 'nnlm-vocab.txt'), 'w', encoding='utf-8') as f:
    f.write('\n'.join(vocab) + '\n')
print(V, 'tokens', file=sys.stderr)
