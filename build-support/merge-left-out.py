#!/usr/bin/env python3
"""git merge driver for left-out.txt: a path removed on either side stays removed, one added on either side stays.

.git/config: [merge "leftout"] driver = python3 build-support/merge-left-out.py %O %A %B
"""
import sys

def read(path):
    with open(path, encoding='utf-8') as f:
        return [l.rstrip('\n') for l in f]

base, ours, theirs = (read(p) for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = (o & t) | (o - b) | (t - b)
head = [l for l in ours if l.startswith('#')]
paths = sorted(l for l in keep if l and not l.startswith('#'))
with open(sys.argv[2], 'w', encoding='utf-8') as f:
    f.write('\n'.join(head + paths) + '\n')
