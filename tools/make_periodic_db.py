#!/usr/bin/env python3
"""Builds src/main/assets/databases/periodicTable.db, the element database the app copies on first use.

Sources (facts and figures only, no source text is copied):
  - Debian's bodr:  apt-get install bodr   -> /usr/share/bodr/elements.xml and isotopes.xml
  - npm packages:   mkdir -p /tmp/npmdata && cd /tmp/npmdata &&
                    npm install node-periodic-table periodic-table @exabyte-io/periodic-table.js \
                                periodic-table-data-complete

Usage: python3 tools/make_periodic_db.py [OUTPUT_DB] [BODR_DIR] [NODE_MODULES_DIR]
Python standard library only.
"""
import json
import math
import os
import re
import sqlite3
import sys
import urllib.parse
import xml.etree.ElementTree as ET

OUT = sys.argv[1] if len(sys.argv) > 1 else 'src/main/assets/databases/periodicTable.db'
BODR = sys.argv[2] if len(sys.argv) > 2 else '/usr/share/bodr'
NPM = sys.argv[3] if len(sys.argv) > 3 else '/tmp/npmdata/node_modules'

# Copied from PeriodicTableDatabase_Impl.createAllTables, so Room's schema check passes.
SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `Element` (`Id` INTEGER NOT NULL, `Name` TEXT, `Symbol` TEXT, `AtomicNumber` INTEGER NOT NULL, `AtomicWeight` REAL NOT NULL, `Group` INTEGER NOT NULL, `Period` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` INTEGER NOT NULL, `Block` TEXT, `ElectronConfiguration` TEXT, `ElectronsPerShell` TEXT, `Radioactivity` INTEGER NOT NULL, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS `ElementInfo` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `Description` TEXT, `DiscoveryYear` INTEGER NOT NULL, `DiscoveredBy` TEXT, `WikipediaUrl` TEXT, `YoutubeUrl` TEXT, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS `AtomicProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `OxidationStates` TEXT, `CommonOxidationStates` TEXT, `Electronegativity` REAL, `CovalentRadius` REAL, `VanDerWaalsRadius` REAL, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS `PhysicalProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `Appearance` TEXT, `Phase` INTEGER, `MeltingPoint` REAL, `BoilingPoint` REAL, `Density` REAL, `HeatOfFusion` REAL, `HeatOfVaporization` REAL, `MolarHeatCapacity` REAL, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS `MiscProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `CrystalStructure` TEXT, `SpeedOfSound` REAL, `CASNumber` TEXT, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS `Isotope` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `MassNumber` INTEGER NOT NULL, `IsStable` INTEGER NOT NULL, `Spin` TEXT, `Parity` INTEGER, `HalfLifeNumberPart` REAL, `HalfLifeSuperNumber` INTEGER, `HalfLifeTimeMode` TEXT, `AtomicWeight` REAL, `Abundance` REAL, `AbundanceSuperNumber` INTEGER, `MassExcess` REAL, `BindingEnergy` REAL, `MagneticMoment` REAL, `QuadrupoleMoment` REAL, PRIMARY KEY(`Id`))",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60bc58463ecf037b52cda39620dc073a')",
]
DB_VERSION = 4

# bodr family -> (ElementCategory, ElementSubCategory); lanthanides, actinides and 109+ are set by number.
FAMILY = {'Alkali_Earth': (1, 1), 'Alkaline_Earth': (1, 2), 'Transition': (1, 3), 'Other_Metal': (1, 4),
          'Metalloids': (2, 7), 'Non-Metal': (3, 8), 'Halogen': (3, 9), 'Noblegas': (3, 10)}
KIND = {1: 'an alkali metal', 2: 'an alkaline earth metal', 3: 'a transition metal', 4: 'a post-transition metal',
        5: 'a lanthanide', 6: 'an actinide', 7: 'a metalloid', 8: 'a nonmetal', 9: 'a halogen',
        10: 'a noble gas', 0: 'an element of unknown chemical properties'}
LATTICE = {'BCC': 'Body-centered cubic', 'FCC': 'Face-centered cubic', 'HEX': 'Hexagonal', 'DIA': 'Diamond cubic',
           'CUB': 'Cubic', 'SC': 'Simple cubic', 'RHL': 'Rhombohedral', 'ORC': 'Orthorhombic',
           'TET': 'Tetragonal', 'MCL': 'Monoclinic'}
PHASE = {'solid': 1, 'liquid': 2, 'gas': 3}
NOBLE = [0, 2, 10, 18, 36, 54, 86, 118]
U_MEV = 931.49410242            # MeV per atomic mass unit
M_H, M_N = 1.00782503207, 1.00866491595   # hydrogen atom and neutron masses in u
YEAR = 365.25 * 86400


def num(v):
    """Leading number of a source value ('0.117 (H-H)' -> 0.117), None for '', '-', 'n/a'."""
    m = re.match(r'\s*(-?\d+(\.\d+)?([eE][-+]?\d+)?)', str(v)) if v is not None else None
    return float(m.group(1)) if m else None


def bnum(d, key):
    """bodr value, None where it is missing or 0 (bodr's blank)."""
    return num(d.get(key)) or None


def first(*values):
    return next((v for v in values if v is not None), None)


def sci(v):
    """(mantissa, exponent) with 4 significant digits."""
    m, e = ('%.3e' % v).split('e')
    return float(m), int(e)


def period_group(z):
    p = next(i for i in range(1, 8) if z <= NOBLE[i])
    k = z - NOBLE[p - 1]
    if 57 <= z <= 71 or 89 <= z <= 103:
        return p, 0
    if p == 1:
        return p, 1 if k == 1 else 18
    if p in (2, 3):
        return p, k if k <= 2 else k + 10
    if p in (6, 7):
        return p, k if k <= 2 else k - 14
    return p, k


def block(z, group):
    return 'f' if group == 0 else 's' if group <= 2 or z == 2 else 'd' if group <= 12 else 'p'


def radioactivity(stable, longest_half_life_s):
    if stable:
        return 1
    if longest_half_life_s is None:
        return 0
    for cls, limit in ((2, 1e6 * YEAR), (3, 500 * YEAR), (4, 86400), (5, 600)):
        if longest_half_life_s >= limit:
            return cls
    return 6


def half_life(seconds):
    """(number, exponent or None, unit word) in the largest unit that gives at least 1."""
    for unit, size in (('years', YEAR), ('days', 86400), ('hours', 3600), ('minutes', 60), ('seconds', 1)):
        if seconds >= size or unit == 'seconds':
            v = seconds / size
            break
    if 0.01 <= v < 1000:
        return float('%.4g' % v), None, unit
    m, e = sci(v)
    return m, e, unit


def bodr_values(node):
    """{'atomicNumber': '6', ...} from the children of a bodr atom or isotope."""
    return {s.get('dictRef')[3:]: (s.text or '').strip() for s in node if s.get('dictRef')}


CML = '{http://www.xml-cml.org/schema}'
bodr = {}
for atom in ET.parse(os.path.join(BODR, 'elements.xml')).getroot().iter(CML + 'atom'):
    d = bodr_values(atom)
    bodr[int(d['atomicNumber'])] = d

isotopes, longest, has_stable = [], {}, set()
for iso in ET.parse(os.path.join(BODR, 'isotopes.xml')).getroot().iter(CML + 'isotope'):
    d = bodr_values(iso)
    hl = {s.get('dictRef'): s.get('units') for s in iso}.get('bo:halfLife')
    z, a = int(d['atomicNumber']), int(iso.get('number'))
    if z < 1:
        continue  # the free neutron is no element's isotope
    seconds = num(d.get('halfLife'))
    if seconds is not None and hl == 'units:y':
        seconds *= YEAR
    abundance, mass = num(d.get('relativeAbundance')), num(d.get('exactMass'))
    stable = abundance is not None and seconds is None
    if stable:
        has_stable.add(z)
    if seconds is not None:
        longest[z] = max(longest.get(z, 0), seconds)
    hl_num, hl_exp, hl_unit = half_life(seconds) if seconds is not None else (None, None, None)
    ab_exp = None
    if abundance is not None and abundance < 0.01:
        abundance, ab_exp = sci(abundance)
    spin = re.match(r'\(?([\d/]+)\)?([+-]?)', d.get('spin', ''))
    isotopes.append((len(isotopes) + 1, z, a, stable, spin.group(1) if spin else None,
                     {'+': 1, '-': -1}.get(spin.group(2)) if spin else None, hl_num, hl_exp, hl_unit, mass,
                     abundance, ab_exp,
                     round((mass - a) * U_MEV, 4) if mass else None,
                     round((z * M_H + (a - z) * M_N - mass) * U_MEV, 4) if mass else None,
                     num(d.get('magneticMoment')), None))

node = {e['number']: e for e in json.load(open(os.path.join(NPM, 'node-periodic-table/elements.json')))}
ptab = {e['atomicNumber']: e for e in json.load(open(os.path.join(NPM, 'periodic-table/data.json')))}
exa = {e['atomic_number']: e for e in
       json.load(open(os.path.join(NPM, '@exabyte-io/periodic-table.js/periodic-table.json'))).values()}
full = {e['atomic_number']: e for e in json.load(open(os.path.join(NPM, 'periodic-table-data-complete/pTable.json')))}

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
for sql in SCHEMA:
    db.execute(sql)
db.execute('PRAGMA user_version = %d' % DB_VERSION)

for z in range(1, 119):
    b, n, p, x, f = bodr[z], node[z], ptab[z], exa[z], full[z]
    name, symbol = p['name'], p['symbol']
    period, group = period_group(z)
    if 57 <= z <= 71 or 89 <= z <= 103:
        category, sub = 1, 5 if z <= 71 else 6
    elif z >= 109:
        category, sub = 0, 0
    else:
        category, sub = FAMILY[b['family']]
    phase = PHASE.get(p['standardState']) or PHASE[n['phase'].lower()]
    density = num(p['density'])  # g/cm³ in this source; gases are shown in g/L
    if density is not None and phase == 3:
        density = round(density * 1000, 5)
    melt = first(bnum(b, 'meltingpoint'), num(p['meltingPoint']), num(n['melt']))
    boil = first(bnum(b, 'boilingpoint'), num(p['boilingPoint']), num(n['boil']))
    year = p['yearDiscovered'] if isinstance(p['yearDiscovered'], int) else int(b.get('discoveryDate') or 0)
    by = n['discovered_by']
    bc = re.search(r'(\d+) BC', by or '')
    if bc or (by or '').startswith('unknown'):
        by = None
        year = year or (-int(bc.group(1)) if bc else 0)
    if not by and b.get('discoverers'):
        by = ', '.join(b['discoverers'].split(';'))
    year = year or f['discovered'].get('year', 0)  # BC years are negative
    by = by or f['discovered'].get('by')
    if by:
        by = re.sub(r'\s*\(.*?\)', '', by)
    vdw = first(num(p['vanDelWaalsRadius']),
                bnum(b, 'radiusVDW') * 100 if z < 84 and bnum(b, 'radiusVDW') else None)  # bodr fills 2 Å above Bi
    cov = bnum(b, 'radiusCovalent')
    appearance = re.split(r',|;| exhibiting| when| \(', n['appearance'])[0].strip() if n['appearance'] else None
    lattice = LATTICE.get(x['lattice_structure'])
    description = '%s (%s) is %s with atomic number %d, in period %d and %s of the periodic table.' % (
        name, symbol, KIND[sub], z, period, 'group %d' % group if group else 'the f-block')

    db.execute('INSERT INTO Element VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)', (
        z, name, symbol, z, float(b['mass']), group, period, category, sub, block(z, group),
        p['electronicConfiguration'] or n['electron_configuration_semantic'].lstrip('*'), str(n['shells']),
        radioactivity(z in has_stable, longest.get(z))))
    db.execute('INSERT INTO ElementInfo VALUES (?,?,?,?,?,?,?)', (
        z, z, description, year, by, 'https://en.wikipedia.org/wiki/' + urllib.parse.quote(name),
        'https://www.youtube.com/results?search_query=' + urllib.parse.quote_plus(name + ' element')))
    db.execute('INSERT INTO AtomicProperties VALUES (?,?,?,?,?,?,?)', (
        z, z, str(p['oxidationStates']) or None,
        None if x['oxidation_states'] in ('-', '', 'n/a') else str(x['oxidation_states']),
        first(bnum(b, 'electronegativityPauling'), num(p['electronegativity'])),
        first(cov * 100 if cov else None, num(x['covalent_radius_pm'])), vdw))
    db.execute('INSERT INTO PhysicalProperties VALUES (?,?,?,?,?,?,?,?,?,?)', (
        z, z, appearance, phase, round(melt - 273.15, 2) if melt else None,
        round(boil - 273.15, 2) if boil else None, density, num(x['fusion_heat_kJ_mol']),
        num(x['evaporation_heat_kJ_mol']), n['molar_heat']))
    db.execute('INSERT INTO MiscProperties VALUES (?,?,?,?,?)', (
        z, z, lattice, f.get('speed_of_sound'), f['classifications']['cas_number'].replace('CAS', '', 1)))

db.executemany('INSERT INTO Isotope VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)', isotopes)
db.commit()
db.execute('VACUUM')
db.close()
print('wrote %s: 118 elements, %d isotopes' % (OUT, len(isotopes)))
