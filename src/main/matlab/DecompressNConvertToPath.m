function n = DecompressNConvertToPath(dcmPath, fileName, outRoot, outDir)
%DECOMPRESSNCONVERTTOPATH Decompress a DICOM cine loop into one PNG a frame.
%   n = DecompressNConvertToPath(dcmPath, fileName, outRoot, outDir) writes
%   frame k of dcmPath, as decoded, to outDir/<name>_<k>.png, where <name> is
%   fileName without its extension; outRoot (the folder that holds outDir)
%   and outDir are created when missing. Returns the number of frames written.
n = writeFrames(readFrames(dcmPath), fileName, outRoot, outDir);
end
